/*
 * Makes every DivisionActions call asynchronous: each method captures its arguments, posts a task
 * to the executor and returns at once, and the task calls the same method on the delegate. Unlike
 * ExecutorDivisionView, the delegate is fixed at construction and never null-checked.
 */
package net.norvemex.mescomptes.hubsavings.division;

/** Runs every call of the wrapped actions on the given executor. */
public final class ThreadedDivisionPresenter implements DivisionActions {
  public final java.util.concurrent.Executor executor;

  /**
   * Final and unchecked: a null delegate shows up as a NullPointerException inside the task on the
   * executor's thread, not at the call site.
   */
  public final DivisionActions delegate;

  public ThreadedDivisionPresenter(final java.util.concurrent.Executor executor,
      final DivisionActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void setDivisionChecked(final boolean checked, final int index) {
    // Returns before the delegate runs, so any exception the delegate throws reaches the executor,
    // not this caller.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.setDivisionChecked(checked, index);
      }
    });
  }

  @Override
  public void setOwnerName(final int index, final String newName) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.setOwnerName(index, newName);
      }
    });
  }

  @Override
  public void showDivision(final int index) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showDivision(index);
      }
    });
  }

  @Override
  public void removeDivision(final int index) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.removeDivision(index);
      }
    });
  }

  @Override
  public void openDivision(final int index) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openDivision(index);
      }
    });
  }

  @Override
  public void selectAccount(final String accountId) {
    // Tasks run in the order the executor chooses; with a single-threaded executor, selectAccount
    // and the index-based calls reach the delegate in call order.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.selectAccount(accountId);
      }
    });
  }

  @Override
  public void hideDivision(final int index) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.hideDivision(index);
      }
    });
  }
}
