/*
 * Decorates SavingsAccountActions: each of its five action methods queues a Runnable on the
 * executor, and that Runnable forwards to the attached delegate only if one is set at run time.
 * setValue attaches or clears the target, and getDecorated hands out this wrapper, so callers of
 * the interface never reach the target on their own thread.
 */
package fr.lorveto.android.common.hubsavings.families;

import fr.lorveto.android.common.hubsavings.SavingsAccountActions;

public final class ExecutorFamilyView
        implements SavingsAccountActions,
            com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> {

  public final java.util.concurrent.Executor executor;

  /**
   * Read on the executor thread without synchronization; set or cleared through setValue.
   */
  public SavingsAccountActions delegate;

  public ExecutorFamilyView(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onRetryClicked() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onRetryClicked();
            }
          }
        });
  }

  @Override
  public void setLoading(final boolean loading) {
    // The flag is captured per call, so setLoading(true) followed quickly by setLoading(false)
    // queues two tasks with their own values; the final state depends on the order in which the
    // executor runs them.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.setLoading(loading);
            }
          }
        });
  }

  @Override
  public void onCloseClicked() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onCloseClicked();
            }
          }
        });
  }

  @Override
  public void onHelpClicked() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onHelpClicked();
            }
          }
        });
  }

  @Override
  public void onShowStatement() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onShowStatement();
            }
          }
        });
  }

  @Override
  public SavingsAccountActions getDecorated() {
    // Returning this rather than the delegate keeps every call going through the executor.
    return this;
  }

  @Override
  public void setValue(SavingsAccountActions delegate) {
    this.delegate = delegate;
  }
}
