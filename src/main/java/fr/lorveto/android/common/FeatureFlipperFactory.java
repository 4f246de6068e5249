/*
 * Supplies a FeatureFlipper built by CommonModule.provideFeatureFlipper from stored flag
 * preferences, a list of FeatureFlag values and the session store. Dependencies are held as
 * Providers and resolved only inside get(), which resolves them again and asks the module again on
 * each call, so any caching of the flipper must come from outside this class.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.repository.persistence.preferences.FeatureFlagPreferences;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.List;

import javax.inject.Provider;

public final class FeatureFlipperFactory implements Factory<FeatureFlipper> {
  public final CommonModule commonModule;

  public final Provider<FeatureFlagPreferences> preferencesProvider;

  /**
   * Supplies the whole flag list, which is handed to the module as returned; nothing here filters
   * or checks it.
   */
  public final Provider<List<FeatureFlag>> featureFlippersProvider;

  public final Provider<SessionStore> sessionProvider;

  public FeatureFlipperFactory(CommonModule commonModule,
      Provider<FeatureFlagPreferences> preferencesProvider,
      Provider<List<FeatureFlag>> featureFlippersProvider, Provider<SessionStore> sessionProvider) {
    this.commonModule = commonModule;
    this.preferencesProvider = preferencesProvider;
    this.featureFlippersProvider = featureFlippersProvider;
    this.sessionProvider = sessionProvider;
  }

  public static FeatureFlipperFactory create(CommonModule commonModule,
      Provider<FeatureFlagPreferences> preferencesProvider,
      Provider<List<FeatureFlag>> featureFlippersProvider, Provider<SessionStore> sessionProvider) {
    return new FeatureFlipperFactory(commonModule, preferencesProvider, featureFlippersProvider, sessionProvider);
  }

  public static FeatureFlipper provideFeatureFlipper(CommonModule module,
      FeatureFlagPreferences preferences, List<FeatureFlag> featureFlippers,
      SessionStore sessionStore) {
    // A null FeatureFlipper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlipper(preferences, featureFlippers, sessionStore));
  }

  @Override
  public FeatureFlipper get() {
    // Resolves preferences, then the flag list, then the session store, before calling the module.
    return provideFeatureFlipper(commonModule, preferencesProvider.get(), featureFlippersProvider.get(), sessionProvider.get());
  }
}
