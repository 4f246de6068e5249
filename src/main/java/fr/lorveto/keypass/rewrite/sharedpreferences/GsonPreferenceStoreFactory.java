/*
 * Builds PreferencesStorage objects from a SharedPreferences and a Gson, each taken from its own
 * provider when get() runs. create wraps the two providers into a factory, and newInstance does
 * the construction directly. get() is simply newInstance fed by both providers.
 */
package fr.lorveto.keypass.rewrite.sharedpreferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class GsonPreferenceStoreFactory implements dagger.internal.Factory<PreferencesStorage> {
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<Gson> gsonProvider;

    public GsonPreferenceStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GsonPreferenceStoreFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new GsonPreferenceStoreFactory(preferencesProvider, gsonProvider);
    }

    public static PreferencesStorage newInstance(SharedPreferences preferences, Gson gson) {
        return new PreferencesStorage(preferences, gson);
    }

    @Override
    public fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage get() {
        // A new PreferencesStorage is built on every call. Whether the SharedPreferences and Gson
        // are shared between calls depends on what the two providers return.
        return fr.lorveto.keypass.rewrite.sharedpreferences.GsonPreferenceStoreFactory.newInstance(preferencesProvider.get(), gsonProvider.get());
    }
}
