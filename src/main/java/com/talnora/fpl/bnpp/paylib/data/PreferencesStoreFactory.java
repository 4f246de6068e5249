/*
 * Dagger Factory that builds a PreferencesStore. get() pulls a SharedPreferences from the provider
 * and wraps it in a new store without caching, so each get() call yields a separate instance.
 */
package com.talnora.fpl.bnpp.paylib.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStore get() {
    // The provider is resolved on every call rather than at construction, so a SharedPreferences
    // is only needed when a store is actually requested.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreFactory(sharedPreferencesProvider);
  }

  /** Proxies {@link PreferencesStore#PreferencesStore(SharedPreferences)}. */
  public static PreferencesStore newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesStore(sharedPreferences);
  }
}
