/*
 * Dagger factory that wraps SharedPreferences into FeatureFlagPreferences through the module's
 * provideFeatureFlagPreferences. get() takes the SharedPreferences from its provider on each call.
 * The proxy throws NullPointerException if the module returns null.
 */
package fr.lorveto.android.common;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.bellaren.network.repository.persistence.preferences.FeatureFlagPreferences;

public final class PreferencesFactory2 implements Factory<FeatureFlagPreferences> {
  public final CommonModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory2(CommonModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeatureFlagPreferences get() {
    return proxyProvidePreferences(module, preferencesProvider.get());
  }

  public static PreferencesFactory2 create(CommonModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory2(module, preferencesProvider);
  }

  /**
   * Static, so the module method can be reached with a SharedPreferences already in hand, without
   * going through the provider.
   */
  public static FeatureFlagPreferences proxyProvidePreferences(CommonModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagPreferences(preferences));
  }
}
