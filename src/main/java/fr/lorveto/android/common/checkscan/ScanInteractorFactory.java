/*
 * Static helper that builds the CheckScanDepositInteractor via
 * CheckScanModule.newDepositInteractor. It uses the PhotoUploader of SyncRepositoryFactory and the
 * authentication interactor of AuthenticateInteractorFactory, and a null result throws
 * NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.PhotoUploader;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor;

public final class ScanInteractorFactory {

  public static CheckScanDepositInteractor provideScanInteractor(CheckScanModule instance,
      PhotoUploader photoUploader, CheckScanAuthenticateInteractor authenticateScanners) {
    return Preconditions.checkNotNullFromProvides(instance.newDepositInteractor(photoUploader, authenticateScanners));
  }
}
