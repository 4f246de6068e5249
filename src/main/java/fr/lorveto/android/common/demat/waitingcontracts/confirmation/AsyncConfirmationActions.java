/*
 * Wraps another ConfirmationCallbacks so that confirm and cancel for an id run on the delegate
 * through the executor instead of on the caller's thread.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import java.util.concurrent.Executor;

public final class AsyncConfirmationActions implements ConfirmationCallbacks {
  public final Executor executor;
  public final ConfirmationCallbacks delegate;

  public AsyncConfirmationActions(Executor executor, ConfirmationCallbacks delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void confirm(final String id) {
    // Whether a confirm posted before a cancel also runs first depends on how the executor orders
    // its tasks.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.confirm(id);
      }
    });
  }

  @Override
  public void cancel(final String id) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.cancel(id);
      }
    });
  }
}
