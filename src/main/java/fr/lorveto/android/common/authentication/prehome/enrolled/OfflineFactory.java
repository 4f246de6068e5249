/*
 * Static helper that gets the OfflineBalanceService from
 * EnrolledDependencyFactory.createOfflineInteractor, passing the token provider, the offline API,
 * the user and credential repositories, the WeatherComputer and the FeatureFlipper through
 * unchanged.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import dagger.internal.Preconditions;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.offline.repository.OfflineInfoApi;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

public final class OfflineFactory {
    /**
     * Unlike the EnrolledModule helpers, this one takes its service from an
     * EnrolledDependencyFactory; Preconditions.checkNotNullFromProvides still rejects a null
     * result.
     */
    public static OfflineBalanceService provideOffline(EnrolledDependencyFactory module, OfflineTokenProvider tokenProvider, OfflineInfoApi offlineInfoApi, UserRepository userRepository, UserCredentialsRepository userCredentialsRepository, WeatherComputer weatherSystem, FeatureFlipper featureFlipper) {
        // Preconditions.checkNotNullFromProvides turns a null service from the module into an immediate failure.
        return Preconditions.checkNotNullFromProvides(module.createOfflineInteractor(tokenProvider, offlineInfoApi, userRepository, userCredentialsRepository, weatherSystem, featureFlipper));
    }
}
