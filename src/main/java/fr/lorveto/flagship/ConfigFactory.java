/*
 * Builds the FlagshipInitializer for injection by handing all seven arguments, unchanged and in
 * the same order, to FlagshipFactory.INSTANCE.createConfig.
 */
package fr.lorveto.flagship;

import dagger.internal.Preconditions;

import fr.lorveto.flagship.config.FlagshipInitializer;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;

public final class ConfigFactory {
    public static FlagshipInitializer provideConfig(String status, String clientId, String envId, SessionStore sessionStore, FeatureFlipper featureFlipper, ConsentManager consentManager, UserCredentialsRepository userCredentialsRepository) {
        // checkNotNullFromProvides throws a NullPointerException if createConfig returns null, so
        // a null never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(FlagshipFactory.INSTANCE.createConfig(status, clientId, envId, sessionStore, featureFlipper, consentManager, userCredentialsRepository));
    }
}
