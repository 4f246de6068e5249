/*
 * Decorates an UpdateCallback so each onDone call is queued on the given executor instead of
 * running on the caller's thread.
 */
package fr.lorveto.android.common.card.ceiling.update;

import java.util.concurrent.Executor;

public final class ExecutorUpdateCallback implements UpdateCallback {

  public final Executor executor;

  public final UpdateCallback target;

  public ExecutorUpdateCallback(Executor executor, UpdateCallback target) {
    this.executor = executor;
    this.target = target;
  }

  @Override
  public void onDone() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        target.onDone();
      }
    });
  }
}
