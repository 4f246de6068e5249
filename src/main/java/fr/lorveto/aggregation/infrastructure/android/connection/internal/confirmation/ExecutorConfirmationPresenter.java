/*
 * Decorates a ConfirmationPresenter so that prepareConfirmation and confirm each return at once
 * and run on the delegate as tasks on the given executor. The two account strings are captured
 * when the call is made, so the task uses them even if it runs later. Whether prepare runs before
 * confirm depends on the executor running tasks in the order they were submitted.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import java.util.concurrent.Executor;

public final class ExecutorConfirmationPresenter implements ConfirmationPresenter {
  public final Executor executor;

  public final ConfirmationPresenter delegate;

  public ExecutorConfirmationPresenter(Executor executor, ConfirmationPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void prepareConfirmation(final String agencyNumber, final String accountNumber) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.prepareConfirmation(agencyNumber, accountNumber);
      }
    });
  }

  @Override
  public void confirm() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.confirm();
      }
    });
  }
}
