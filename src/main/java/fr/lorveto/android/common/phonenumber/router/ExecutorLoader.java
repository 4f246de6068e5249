/*
 * Runs the wrapped loader's load() on the given executor, so load() itself returns at once and the
 * delegate's work happens wherever the executor runs tasks.
 */
package fr.lorveto.android.common.phonenumber.router;

import java.util.concurrent.Executor;

public final class ExecutorLoader implements PhoneNumberLoader {
  public final Executor executor;
  public final PhoneNumberLoader delegate;

  public ExecutorLoader(Executor executor, PhoneNumberLoader delegate) {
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
