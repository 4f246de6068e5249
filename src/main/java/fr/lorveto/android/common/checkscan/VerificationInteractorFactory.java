/*
 * Static helper that builds the CheckScanVerificationInteractor via
 * CheckScanModule.photoVerificationInteractor from the DepositFileRepository of
 * VerificationRepositoryFactory and the SessionStore. A null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.DepositFileRepository;
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor;
import fr.lorveto.shared.session.SessionStore;

public final class VerificationInteractorFactory {

  public static CheckScanVerificationInteractor provideVerificationInteractor(CheckScanModule instance,
      DepositFileRepository depositFileRepository, SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(instance.photoVerificationInteractor(depositFileRepository, sessionStore));
  }
}
