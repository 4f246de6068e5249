/*
 * Moves the wrapped status loader's load() onto the given executor, so the caller returns at once
 * and the delegate runs wherever the executor runs tasks.
 */
package fr.lorveto.android.common.phonenumber.status;

import java.util.concurrent.Executor;

public final class ExecutorStatusLoader implements StatusLoader {
  public final Executor executor;
  public final StatusLoader delegate;

  public ExecutorStatusLoader(Executor executor, StatusLoader delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.load();
      }
    });
  }
}
