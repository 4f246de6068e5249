package net.norvemex.mescomptes.password;

import android.content.Intent;
import android.os.Bundle;

import fr.lorveto.shared.android.authentication.verifypassword.VerifyView;

/** Runs every call of the current view on the given executor; calls are dropped while no view is set. */
public final class ExecutorVerifyPasswordCallback
    implements VerifyView, com.elnovex.executordecorator.ValueHolder<VerifyView> {
  public final java.util.concurrent.Executor executor;

  /**
   * Not final and not volatile; setValue() swaps it, and each queued task reads it only when it runs, not
   * when it is queued.
   */
  public VerifyView delegate;

  public ExecutorVerifyPasswordCallback(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public VerifyView getDecorated() {
    return this;
  }

  @Override
  public void setValue(VerifyView value) {
    delegate = value;
  }

  @Override
  public void openIntentWithTitle(final Intent intent, final Integer title) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is checked when the task runs, so a call queued before the view is detached
        // is dropped silently rather than throwing.
        if (delegate != null) {
          delegate.openIntentWithTitle(intent, title);
        }
      }
    });
  }

  @Override
  public void onCancelled() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onCancelled();
        }
      }
    });
  }

  @Override
  public void openBundle(final Bundle bundle) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.openBundle(bundle);
        }
      }
    });
  }

  @Override
  public void openBundleWithTitle(final Bundle bundle, final Integer title) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.openBundleWithTitle(bundle, title);
        }
      }
    });
  }

  @Override
  public void openIntent(final Intent intent) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.openIntent(intent);
        }
      }
    });
  }
}
