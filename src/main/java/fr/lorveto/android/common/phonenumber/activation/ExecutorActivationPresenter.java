/*
 * Decorates an ActivationPresenter so that load and activate are not run by the caller. Each call
 * is posted to the injected Executor, which then invokes the same method on the delegate. Both
 * methods return as soon as the task is submitted, and an exception from the delegate is raised
 * inside the executor's task, not at the call site.
 */
package fr.lorveto.android.common.phonenumber.activation;

import java.util.concurrent.Executor;

public final class ExecutorActivationPresenter implements ActivationPresenter {
  public final Executor executor;
  public final ActivationPresenter delegate;

  public ExecutorActivationPresenter(Executor executor, ActivationPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {
      public void run() {
        ExecutorActivationPresenter.this.delegate.load();
      }
    });
  }

  @Override
  public void activate(final String activationCode) {
    // activationCode is final and captured, so the posted task passes on exactly the value this
    // call received, however late it runs.
    executor.execute(new Runnable() {
      public void run() {
        ExecutorActivationPresenter.this.delegate.activate(activationCode);
      }
    });
  }
}
