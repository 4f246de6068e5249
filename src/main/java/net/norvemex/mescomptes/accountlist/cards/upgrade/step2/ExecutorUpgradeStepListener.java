/*
 * Wraps an UpgradeStep2View so that each view call is posted onto the given executor and then
 * forwarded to a delegate that can be swapped. Each method only queues a Runnable. The delegate is
 * read when that Runnable runs, not when the call is made, so a delegate set or cleared in between
 * decides who receives the call. When no delegate is set at run time, the call is dropped without
 * error. setValue installs the delegate, and getDecorated hands out this wrapper so callers always
 * go through the executor.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeConfirmationDisplayModel;

import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorUpgradeStepListener implements
    UpgradeStep2View,
    com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> {

  //region Fields
  public final java.util.concurrent.Executor executor;
  /**
   * Read inside each queued task rather than captured at call time; while it is null, pending
   * calls are discarded as they execute.
   */
  public UpgradeStep2View delegate;
  //endregion

  //region Constructors
  public ExecutorUpgradeStepListener(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }
  //endregion

  //region Accessors
  @java.lang.Override
  public UpgradeStep2View getDecorated() {
    // Returns the wrapper rather than the delegate, so whoever obtains the decorated view has
    // every call routed through the executor.
    return this;
  }

  @java.lang.Override
  public void setValue(UpgradeStep2View delegate) {
    // Affects only tasks that have not run yet; tasks already executed went to the previous
    // delegate.
    this.delegate = delegate;
  }
  //endregion

  //region Methods
  @java.lang.Override
  public void showConfirmation(final CardUpgradeConfirmationDisplayModel confirmation) {
    // The argument is captured as it was at call time, while the delegate that receives it is
    // resolved later on the executor's thread.
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        // This null check is repeated in each method, so a call made before setValue, or after the
        // delegate is cleared, does nothing.
        if (delegate != null) {
          delegate.showConfirmation(confirmation);
        }
      }
    });
  }

  @java.lang.Override
  public void showDisclaimer() {
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        if (delegate != null) {
          delegate.showDisclaimer();
        }
      }
    });
  }

  @java.lang.Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  @java.lang.Override
  public void hideDisclaimer() {
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        if (delegate != null) {
          delegate.hideDisclaimer();
        }
      }
    });
  }

  @java.lang.Override
  public void showLoadError() {
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        if (delegate != null) {
          delegate.showLoadError();
        }
      }
    });
  }

  @java.lang.Override
  public void showUpgradeSuccess() {
    executor.execute(new java.lang.Runnable() {
      @java.lang.Override
      public void run() {
        if (delegate != null) {
          delegate.showUpgradeSuccess();
        }
      }
    });
  }
  //endregion
}
