/*
 * Decorates SavingsHubView so each view call becomes a Runnable posted to the executor: the caller
 * returns at once and the target view is called later on the executor's thread. The target is
 * attached through setValue, and each task reads delegate only when it runs, skipping the call if
 * none is attached. getDecorated returns the decorator itself, so whatever is handed out as a
 * SavingsHubView is this wrapper, not the target.
 */
package fr.lorveto.android.common.hubsavings.families;

import fr.lorveto.android.common.hubsavings.SavingsHubView;

public final class ExecutorFamiliesView
        implements SavingsHubView, com.elnovex.executordecorator.ValueHolder<SavingsHubView> {

  /**
   * Every interface method forwards through this executor; none calls the delegate directly.
   */
  public final java.util.concurrent.Executor executor;

  /**
   * Null until setValue runs and may be reset to null. Each task checks it at run time, so calls
   * made while no view is attached, or whose tasks run after it is cleared, are dropped without
   * notice.
   */
  public SavingsHubView delegate;

  public ExecutorFamiliesView(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onBackPressed() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onBackPressed();
            }
          }
        });
  }

  @Override
  public void showSections(
      final java.util.List<? extends fr.lorveto.android.common.hubsavings.SavingsDisplayItem>
          sections,
      final java.math.BigDecimal balance,
      final boolean hasMultipleOwners) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              // The list and balance are forwarded by reference as captured at call time, so the
              // delegate sees the same objects, including any changes made to them before the task
              // runs.
              delegate.showSections(sections, balance, hasMultipleOwners);
            }
          }
        });
  }

  @Override
  public void showOwnerSelection(final String[] owners, final int selectedPosition) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showOwnerSelection(owners, selectedPosition);
            }
          }
        });
  }

  @Override
  public void onItemSelected(final String selectedItem, final int position) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onItemSelected(selectedItem, position);
            }
          }
        });
  }

  @Override
  public void showEmptyState() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.showEmptyState();
            }
          }
        });
  }

  @Override
  public void onError(final fr.lorveto.shared.error.ErrorDisplayModel error) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onError(error);
            }
          }
        });
  }

  @Override
  public void onDismiss() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (delegate != null) {
              delegate.onDismiss();
            }
          }
        });
  }

  @Override
  public SavingsHubView getDecorated() {
    return this;
  }

  /**
   * Tasks already queued but not yet run reach whichever delegate is set when they run; calls
   * whose tasks already ran with no delegate are not replayed.
   */
  @Override
  public void setValue(SavingsHubView delegate) {
    this.delegate = delegate;
  }
}
