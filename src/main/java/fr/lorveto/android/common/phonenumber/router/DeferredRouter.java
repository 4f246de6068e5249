/*
 * Forwards each PhoneNumberRouterView call to a view that can be attached later, hopping onto the
 * given executor first. Every show method wraps its call in a Runnable and hands it to the
 * executor. The Runnable reads target only when it runs, so the state at run time decides whether
 * the call lands. setValue swaps the receiving view, and getDecorated hands out this same object
 * as the view other code calls.
 */
package fr.lorveto.android.common.phonenumber.router;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class DeferredRouter implements com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView>, PhoneNumberRouterView {
  public final Executor executor;
  /**
   * Set through setValue(). Null means no view is attached, and queued calls are then dropped rather than
   * kept for later.
   */
  public PhoneNumberRouterView target;

  public DeferredRouter(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showBlockedWhenUpdated() {
    // The null check sits inside run rather than before execute, so a view attached after this
    // call but before the task runs still receives it.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showBlockedWhenUpdated();
      }
    });
  }

  @Override
  public void showUpdate() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showUpdate();
      }
    });
  }

  @Override
  public void showNoPhoneNumber() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showNoPhoneNumber();
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showError(error);
      }
    });
  }

  @Override
  public PhoneNumberRouterView getDecorated() {
    // Returning this rather than target means callers hold the deferring wrapper, so calls keep
    // passing through the executor even after a view is set.
    return this;
  }

  @Override
  public void setValue(PhoneNumberRouterView value) {
    target = value;
  }

  @Override
  public void showLegacyUpdate() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showLegacyUpdate();
      }
    });
  }
  @Override
  public void showNotActive() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showNotActive();
      }
    });
  }
  @Override
  public void showPending() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.showPending();
      }
    });
  }
}
