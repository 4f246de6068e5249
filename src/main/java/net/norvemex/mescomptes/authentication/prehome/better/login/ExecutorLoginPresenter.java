/*
 * Wraps a LoginUserView so that each showUser call is queued on the given executor and passed on
 * to the delegate there, instead of running on the caller's thread.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import java.util.concurrent.Executor;

public final class ExecutorLoginPresenter implements LoginUserView {
  public final Executor executor;

  public final LoginUserView delegate;

  public ExecutorLoginPresenter(Executor executor, LoginUserView delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void showUser(String username) {
    // Returns right away; the delegate only sees the username when the executor runs this task, so
    // the call can finish after showUser has returned.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showUser(username);
      }
    });
  }
}
