/*
 * Supplies SharedPreferences by passing a Context to the module's provideSharedPreferences. The
 * Context is read from its provider on each get().
 */
package fr.lorveto.keypass.rewrite;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Held directly, so every call uses this module instance while only the Context is fetched
   * fresh.
   */
  public final KeypassRewriteModule module;

  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(KeypassRewriteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(KeypassRewriteModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(KeypassRewriteModule instance,
      Context context) {
    // A null from the module throws from checkNotNullFromProvides; otherwise the object is
    // returned unchanged, and this class keeps no copy between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
