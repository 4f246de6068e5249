/*
 * Supplies SharedPreferences from CommonModule.provideDefaultPreferences using an Android Context.
 * get() resolves the Context on every call, and a null result from the module throws.
 */
package fr.lorveto.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    public final CommonModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesFactory(CommonModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(CommonModule module, javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    /**
     * Callable directly with a resolved Context; the module chooses which preferences store is
     * returned.
     */
    public static SharedPreferences provideDefaultPreferences(CommonModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // No instance is kept here; repeated calls go back to the module each time.
        return provideDefaultPreferences(module, contextProvider.get());
    }
}
