/*
 * Wraps a QR code scanner so each scanned code reaches the wrapped scanner on the given executor,
 * not on the caller's thread. The wrapped scanner is fixed at construction, and onQrCodeScanned
 * returns before the delegate has run.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner;

import java.util.concurrent.Executor;

public final class ExecutorScanBoxPhoto implements QrCodeScanner {
  private final Executor executor;

  private final QrCodeScanner delegate;

  public ExecutorScanBoxPhoto(Executor executor, QrCodeScanner delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void onQrCodeScanned(final String qrCode) {
    executor.execute(new Runnable() {
       @Override
       public void run() {
         delegate.onQrCodeScanned(qrCode);
       }
    });
  }
}
