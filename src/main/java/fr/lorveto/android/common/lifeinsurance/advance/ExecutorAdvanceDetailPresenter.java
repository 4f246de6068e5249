/*
 * Decorates an AdvanceDetailPresenter so that fetchDetail returns at once. The wrapped presenter's
 * fetchDetail runs later on the given Executor, with the id captured in the task.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

public final class ExecutorAdvanceDetailPresenter implements AdvanceDetailPresenter {
  public final Executor executor;

  public final AdvanceDetailPresenter presenter;

  public ExecutorAdvanceDetailPresenter(Executor executor, AdvanceDetailPresenter presenter) {
    this.executor = executor;
    this.presenter = presenter;
  }

  @Override
  public void fetchDetail(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The field is read when the task runs, but because it is final it always holds the
        // constructor argument.
        getPresenter(ExecutorAdvanceDetailPresenter.this).fetchDetail(id);
      }
    });
  }

  public static AdvanceDetailPresenter getPresenter(ExecutorAdvanceDetailPresenter instance) {
    return instance.presenter;
  }
}
