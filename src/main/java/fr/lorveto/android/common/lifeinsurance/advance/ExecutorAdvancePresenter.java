/*
 * Wraps an AdvancePresenter so that fetchAdvance only posts a task to the Executor and returns.
 * The wrapped presenter does the work when the executor runs that task, with the contract id
 * captured as a final parameter.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

public final class ExecutorAdvancePresenter implements AdvancePresenter {
  public final Executor executor;

  public final AdvancePresenter presenter;

  public ExecutorAdvancePresenter(Executor executor, AdvancePresenter presenter) {
    this.executor = executor;
    this.presenter = presenter;
  }

  @Override
  public void fetchAdvance(final String contractId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getPresenter(ExecutorAdvancePresenter.this).fetchAdvance(contractId);
      }
    });
  }

  public static AdvancePresenter getPresenter(ExecutorAdvancePresenter instance) {
    return instance.presenter;
  }
}
