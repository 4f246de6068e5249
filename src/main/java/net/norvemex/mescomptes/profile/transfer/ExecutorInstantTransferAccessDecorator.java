/*
 * Wraps an access checker so that checkAccess runs as a task on the given executor. isEnabled is
 * answered directly on the caller's thread, since it has to return its result.
 */
package net.norvemex.mescomptes.profile.transfer;

import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker;

import java.util.concurrent.Executor;

public final class ExecutorInstantTransferAccessDecorator implements AccessChecker {
  public final Executor executor;
  public final AccessChecker delegate;

  public ExecutorInstantTransferAccessDecorator(Executor executor, AccessChecker delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public boolean isEnabled() {
    return delegate.isEnabled();
  }

  @Override
  public void checkAccess() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.checkAccess();
      }
    });
  }
}
