/*
 * Wraps the Android SharedPreferences from an injected provider in a new MockJsonPreferences on
 * every get(); create() is a shortcut for the constructor.
 */
package fr.lorveto.celebrus.repository;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<MockJsonPreferences> {
  @Override
  public MockJsonPreferences get() {
    return proxyProvidePreferencesStore(preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(preferencesProvider);
  }

  /**
   * No null check is needed here, because the value comes from a direct constructor call, which
   * cannot yield null.
   */
  public static MockJsonPreferences proxyProvidePreferencesStore(
      SharedPreferences preferences) {
    return new MockJsonPreferences(preferences);
  }

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }
}
