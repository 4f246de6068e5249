/*
 * Presenter decorator that posts each selectAccount call to an executor. The task then forwards it
 * to the wrapped presenter on whatever thread the executor uses.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import java.util.concurrent.Executor;

public final class ExecutorAccountSpecificationPresenter implements AccountSpecificationsPresenter {
  public final Executor executor;

  public final AccountSpecificationsPresenter delegate;

  public ExecutorAccountSpecificationPresenter(Executor executor,
      AccountSpecificationsPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void selectAccount(final String accountId) {
    // The account id is captured in the task, and the order of calls follows the executor.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.selectAccount(accountId);
      }
    });
  }
}
