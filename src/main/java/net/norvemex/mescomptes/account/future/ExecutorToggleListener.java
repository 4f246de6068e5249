/*
 * Forwards each toggle call to a fixed delegate by posting it as a task on the given executor, so
 * the delegate runs where the executor runs it rather than on the caller's thread.
 */
package net.norvemex.mescomptes.account.future;

import java.util.concurrent.Executor;

public final class ExecutorToggleListener implements ToggleListener {
  public final ToggleListener delegate;
  public final Executor executor;

  public ExecutorToggleListener(Executor executor, ToggleListener delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override public void setChecked(final String date, final boolean checked) {
    executor.execute(new Runnable() {
      @Override public void run() {
        // Unlike the view decorator, this has no null check and calls the delegate directly.
        delegate.setChecked(date, checked);
      }
    });
  }

  @Override public void setExpanded(final String date, final boolean expanded) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setExpanded(date, expanded);
      }
    });
  }
}
