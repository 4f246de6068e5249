/*
 * Wraps international transfer access so that opening the transfer is posted to the executor. The
 * availability check calls the delegate at once and returns its answer on the calling thread.
 * Unlike the view decorators, this one fixes its delegate at construction.
 */
package net.norvemex.mescomptes.profile.transfer;

import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess;

import java.util.concurrent.Executor;

public final class ExecutorInternationalTransferDecorator implements InternationalTransferAccess {
  public final Executor executor;
  public final InternationalTransferAccess delegate;

  public ExecutorInternationalTransferDecorator(Executor executor, InternationalTransferAccess delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public boolean isInternationalTransferAvailable() {
    return delegate.isInternationalTransferAvailable();
  }

  @Override
  public void openInternationalTransfer() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openInternationalTransfer();
      }
    });
  }
}
