/*
 * Wraps a ThemesRefresher so that refresh() returns after queuing a task on the executor; the task
 * calls refresh on the fixed, non-null-checked delegate.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepOneThemesDispatcher implements fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher {
  public final java.util.concurrent.Executor executor;

  public final fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher delegate;

  public StepOneThemesDispatcher(java.util.concurrent.Executor executor, fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void refresh() {
    executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refresh();
            }
        });
  }
}
