/*
 * Wraps a scan box presenter so start runs on the given executor rather than on the caller's
 * thread. The wrapped presenter is fixed at construction, and start returns before the delegate's
 * start has run.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter;

import java.util.concurrent.Executor;

public final class ExecutorScanBoxPresenterProxy implements ScanBoxPresenter {
  private final Executor executor;

  private final ScanBoxPresenter delegate;

  public ExecutorScanBoxPresenterProxy(Executor executor, ScanBoxPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void start() {
    executor.execute(new Runnable() {
       @Override
       public void run() {
         delegate.start();
       }
    });
  }
}
