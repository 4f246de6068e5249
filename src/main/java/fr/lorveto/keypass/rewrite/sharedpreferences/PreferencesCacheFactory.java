/*
 * Supplies a ProfileInteractor built around the PreferencesStorage that its single provider
 * yields. A provider such as GsonPreferenceStoreFactory, which returns that type, can feed it.
 */
package fr.lorveto.keypass.rewrite.sharedpreferences;

public final class PreferencesCacheFactory implements dagger.internal.Factory<ProfileInteractor> {
    public final javax.inject.Provider<PreferencesStorage> storeProvider;

    public PreferencesCacheFactory(javax.inject.Provider<PreferencesStorage> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PreferencesCacheFactory create(javax.inject.Provider<PreferencesStorage> storeProvider) {
        return new PreferencesCacheFactory(storeProvider);
    }

    public static ProfileInteractor newInstance(PreferencesStorage store) {
        return new ProfileInteractor(store);
    }

    @Override
    public fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor get() {
        // Each call constructs a fresh ProfileInteractor. The storage is resolved first, so if
        // that fails no interactor is made.
        return fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesCacheFactory.newInstance(storeProvider.get());
    }
}
