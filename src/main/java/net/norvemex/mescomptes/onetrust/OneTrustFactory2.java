/*
 * Dagger Factory that produces a ConsentManager from a OneTrustConfig and a FeatureFlipper. get()
 * reads both providers and passes their values to OneTrustFactory.INSTANCE.createOneTrust through
 * the static provideOneTrust. A null result from createOneTrust throws instead of being returned.
 */
package net.norvemex.mescomptes.onetrust;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.onetrust.OneTrustConfig;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class OneTrustFactory2 implements Factory<ConsentManager> {
  public final Provider<OneTrustConfig> oneTrustProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public OneTrustFactory2(Provider<OneTrustConfig> oneTrustProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.oneTrustProvider = oneTrustProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * Each call reads both providers again and requests a new ConsentManager; this class caches
   * nothing.
   */
  @Override
  public ConsentManager get() {
    return provideOneTrust(oneTrustProvider.get(), featureFlipperProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored as given, without null checks.
   */
  public static OneTrustFactory2 create(Provider<OneTrustConfig> oneTrustProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new OneTrustFactory2(oneTrustProvider, featureFlipperProvider);
  }

  /**
   * Static, so callers holding the config and flipper can obtain a ConsentManager without creating
   * a factory.
   */
  public static ConsentManager provideOneTrust(OneTrustConfig oneTrustConfig,
      FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(OneTrustFactory.INSTANCE.createOneTrust(oneTrustConfig, featureFlipper));
  }
}
