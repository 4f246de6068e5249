/*
 * Wraps a LifeInsuranceHeaderPresenter so that selectAccount is posted to the executor and
 * forwarded later, while isEligible is answered at once on the caller's thread.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance;

import java.util.concurrent.Executor;

public final class ExecutorLifeInsuranceDelegate implements LifeInsuranceHeaderPresenter {
  public final Executor executor;
  public final LifeInsuranceHeaderPresenter delegate;

  public ExecutorLifeInsuranceDelegate(
      Executor executor, LifeInsuranceHeaderPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public boolean isEligible() {
    // Called directly because a queued task could not return the boolean; the delegate is
    // therefore queried on the calling thread.
    return delegate.isEligible();
  }

  @Override
  public void selectAccount(final String accountId) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.selectAccount(accountId);
          }
        });
  }
}
