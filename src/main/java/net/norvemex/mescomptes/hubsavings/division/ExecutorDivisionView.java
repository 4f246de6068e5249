/*
 * Lets callers address a SavingsHubScreen that may not exist yet. getDecorated() hands out this
 * object, setValue() attaches or replaces the real screen, and each screen method posts a task to
 * the executor that forwards the call. The null check happens inside each task when it runs, so a
 * call reaches whichever delegate is attached at that moment, and is silently lost if none is.
 * Arguments are captured by reference, so lists and arrays are neither copied nor snapshotted.
 */
package net.norvemex.mescomptes.hubsavings.division;

import fr.lorveto.android.common.hubsavings.SavingsHubScreen;

/** Forwards every screen call to the current delegate, if any, on the given executor. */
public final class ExecutorDivisionView implements com.elnovex.executordecorator.ValueHolder<SavingsHubScreen>, fr.lorveto.android.common.hubsavings.SavingsHubScreen {
  public final java.util.concurrent.Executor executor;

  /**
   * Read by each task when it runs, not when it is submitted; setting it to null detaches the
   * screen, so tasks still queued do nothing.
   */
  public SavingsHubScreen delegate;

  /**
   * Delegate starts null, so every call made before setValue() runs is dropped, not queued.
   */
  public ExecutorDivisionView(final java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public SavingsHubScreen getDecorated() {
    return this;
  }

  @Override
  public void setValue(final SavingsHubScreen delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showEmptyState() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Because the check is inside run(), the choice to deliver or drop the call is made on the
        // executor thread, not by the caller.
        if (delegate != null) {
          delegate.showEmptyState();
        }
      }
    });
  }

  @Override
  public void showSavingsSummary(final java.util.List<? extends fr.lorveto.android.common.hubsavings.SavingsDisplayItem> savingsSummary,
      final java.math.BigDecimal totalEstate) {
    // The list and total are forwarded as the same objects, so changes made to the list before the
    // task runs are what the screen receives.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showSavingsSummary(savingsSummary, totalEstate);
        }
      }
    });
  }

  @Override
  public void showMessage(final String title, final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showMessage(title, message);
        }
      }
    });
  }

  @Override
  public void onDismiss() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onDismiss();
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onBackPressed();
        }
      }
    });
  }

  @Override
  public void showSavingsDetails(final String accountId, final String title,
      final String subtitle) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showSavingsDetails(accountId, title, subtitle);
        }
      }
    });
  }

  @Override
  public void hideLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.hideLoading();
        }
      }
    });
  }

  @Override
  public void showSections(final java.util.List<? extends fr.lorveto.android.common.hubsavings.SavingsDisplayItem> savingsSummary,
      final java.math.BigDecimal totalEstate, final boolean hasAccounts) {
    // hasAccounts is a primitive, so its value is fixed at call time, unlike the list, which stays
    // shared with the caller.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showSections(savingsSummary, totalEstate, hasAccounts);
        }
      }
    });
  }

  @Override
  public void showError(final String error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  @Override
  public void showAccountDetails(final String accountId, final String ownerId) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showAccountDetails(accountId, ownerId);
        }
      }
    });
  }

  @Override
  public void showOwnerSelection(final String[] ownerNames, final int selectedIndex) {
    // The ownerNames array is passed by reference, and selectedIndex is not checked against its
    // length here.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showOwnerSelection(ownerNames, selectedIndex);
        }
      }
    });
  }

  @Override
  public void onError(final fr.lorveto.shared.error.ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onError(error);
        }
      }
    });
  }

  @Override
  public void onItemSelected(final String accountId, final int position) {
    // These forwards arrive in whatever order the executor runs them; a single-threaded executor
    // keeps call order.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onItemSelected(accountId, position);
        }
      }
    });
  }
}
