/*
 * Builds the photo screen's QR code controller from an executor and the scan interactor through
 * the photo module. Fails with NullPointerException on a null result.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner;
import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanInteractor;

import java.util.concurrent.Executor;

public final class ScanBoxPhotoFactory {
  public static QrCodeScanner createPhotoPresenter(Executor executor,
      QrCodeScanInteractor scanInteractor) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxPhotoModule.provideScanController(executor, scanInteractor));
  }
}
