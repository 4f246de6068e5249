/*
 * Static helper that obtains the check-scan authentication interactor from
 * CheckScanModule.authenticateInteractor. Its ScanResultListener comes from LocalRepositoryFactory
 * and its EligibleAccountSource from CacheRepositoryFactory. The result is consumed by
 * CheckScanInteractorFactory and ScanInteractorFactory.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;

public final class AuthenticateInteractorFactory {

  public static CheckScanAuthenticateInteractor provideAuthenticateInteractor(
      CheckScanModule instance, ScanResultListener authenticationSource,
      UserCredentialsRepository userCredentialsRepository, RibRepository ribRepository,
      ProfileNotificationService profileNotificationService, SessionStore sessionStore,
      AuthenticationRepository authenticationRepository,
      EligibleAccountSource eligibleAccountSource, FeatureFlipper featureFlipper) {
    // The eight arguments are forwarded unchanged and in the same order; checkNotNullFromProvides
    // turns a null return into a NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.authenticateInteractor(authenticationSource, userCredentialsRepository,
        ribRepository, profileNotificationService, sessionStore, authenticationRepository,
        eligibleAccountSource, featureFlipper));
  }
}
