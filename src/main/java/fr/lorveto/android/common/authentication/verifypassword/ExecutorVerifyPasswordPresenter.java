/*
 * Decorates a VerifyPasswordPresenter so that verify is queued on an executor, and the caller
 * returns once the task is handed off.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import java.util.concurrent.Executor;

/**
 * Forwards every call to the delegate presenter on the given executor.
 */
public final class ExecutorVerifyPasswordPresenter implements VerifyPasswordPresenter {
  private final Executor executor;

  private final VerifyPasswordPresenter delegate;

  public ExecutorVerifyPasswordPresenter(Executor executor, VerifyPasswordPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void verify(final VerifyPasswordInput action) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The input is final so the queued task sees the same object. Delegate exceptions are
        // raised on the executor's thread.
        delegate.verify(action);
      }
    });
  }
}
