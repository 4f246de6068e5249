/*
 * Decorates a SubThemeSelectionListener so that selectTheme queues a task on the executor. The
 * subtheme string is captured at call time and forwarded to the fixed delegate, which is never
 * null-checked, when the task runs.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class StepTwoSubthemesDispatcher implements fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener {
  public final java.util.concurrent.Executor executor;

  public final fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener delegate;

  public StepTwoSubthemesDispatcher(java.util.concurrent.Executor executor, fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void selectTheme(String subtheme) {
    final String localSubtheme = subtheme;
    executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectTheme(localSubtheme);
            }
        });
  }
}
