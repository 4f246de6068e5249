/*
 * A static provider that gets a VersioningHandler from the module's createProviderInstaller, using
 * the endpoint resolver and the feature flipper, and rejects a null result through
 * checkNotNullFromProvides.
 */
package fr.lorveto.android.common.versioning;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.splashscreen.VersioningHandler;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class SplashVersionFactory {

  public static VersioningHandler provideVersionChecker(VersioningFactory module,
      EndpointResolver endpointResolver, FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(module.createProviderInstaller(endpointResolver, featureFlipper));
  }

}
