/*
 * Factory that supplies SharedPreferences obtained from CommonModule.provideDeveloperPreferences
 * for a given Context. get resolves the context on each call and delegates to the static
 * providePreferences, which throws if the module yields null.
 */
package fr.lorveto.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesFactory implements Factory<SharedPreferences> {
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public PreferencesFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call asks the context provider again, so the preferences follow whichever Context the
    // graph supplies at that moment.
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperPreferences(context));
  }
}
