/*
 * Each VerifyPresenter call is wrapped in a Runnable and handed to the executor, then returns to
 * the caller at once. The wrapped presenter does the work later on whatever thread the executor
 * uses. The arguments are captured as final and passed on unchanged. Call order and threading
 * follow the executor's own policy, and no result or exception comes back to the caller.
 */
package net.norvemex.mescomptes.password;

import android.content.Intent;
import android.os.Bundle;

import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyView;

/** Runs every call of the delegate presenter on the given executor. */
public final class ExecutorVerifyPasswordService implements VerifyPresenter {
  public final java.util.concurrent.Executor executor;

  public final VerifyPresenter delegate;

  public ExecutorVerifyPasswordService(java.util.concurrent.Executor executor,
      VerifyPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void routeToTarget(final Bundle bundle, final VerifyView view, final Integer tag) {
    // Only the call to the delegate is deferred; the bundle, view and tag are the same references
    // the caller passed.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.routeToTarget(bundle, view, tag);
      }
    });
  }

  @Override
  public void presentForFingerprint(final Intent intent, final VerifyView view) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.presentForFingerprint(intent, view);
      }
    });
  }

  @Override
  public void presentForNonPassword(final Intent intent, final VerifyView view) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.presentForNonPassword(intent, view);
      }
    });
  }
}
