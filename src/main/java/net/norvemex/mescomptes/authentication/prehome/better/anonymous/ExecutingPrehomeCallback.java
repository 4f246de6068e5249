/*
 * Wraps a PrehomeListener so that each onStart or onStop call posts a Runnable to the executor,
 * and that Runnable invokes the same method on the delegate. The call returns once the executor
 * accepts the task; when the delegate actually runs depends on that executor.
 */
package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

import fr.lorveto.android.common.prehome.PrehomeListener;

import java.util.concurrent.Executor;

// Forwards every callback to the delegate on the given executor.
public final class ExecutingPrehomeCallback implements PrehomeListener {
  public final Executor executor;
  public final PrehomeListener delegate;

  public ExecutingPrehomeCallback(Executor executor, PrehomeListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void onStart() {
    // onStart and onStop reach the delegate in whatever order the executor runs its tasks.
    executor.execute(new Runnable() {
      public void run() {
        delegate.onStart();
      }
    });
  }

  @Override
  public void onStop() {
    executor.execute(new Runnable() {
      public void run() {
        delegate.onStop();
      }
    });
  }
}
