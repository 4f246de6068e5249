/*
 * Builds TaProfileInteractor objects for Dagger. get takes one value from each of the four
 * injected providers and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so each get call builds a new interactor and asks every provider again.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile;

import dagger.internal.Factory;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.shared.android.AnalyticsTracker;

public final class ProfileInteractorFactory implements Factory<TaProfileInteractor> {
    public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Supplies the ProfileInteractor from the sharedpreferences package. It is a different type
     * from the TaProfileInteractor this factory returns.
     */
    public final javax.inject.Provider<ProfileInteractor> preferencesProvider;

    public final javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider;

    public final javax.inject.Provider<AnalyticsTracker> sharedProvider;

    public ProfileInteractorFactory(javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<ProfileInteractor> preferencesProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider, javax.inject.Provider<AnalyticsTracker> sharedProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.tasdkWrapperProvider = tasdkWrapperProvider;
        this.sharedProvider = sharedProvider;
    }

    public static ProfileInteractorFactory create(javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<ProfileInteractor> preferencesProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider, javax.inject.Provider<AnalyticsTracker> sharedProvider) {
        return new ProfileInteractorFactory(profileRepositoryProvider, preferencesProvider, tasdkWrapperProvider, sharedProvider);
    }

    /**
     * Arguments reach the TaProfileInteractor constructor in this order. get calls the providers
     * in the same order, so the two must change together.
     */
    public static TaProfileInteractor newInstance(ProfileRepository profileRepository, ProfileInteractor preferences, TaSdkLogFormatter tasdkWrapper, AnalyticsTracker shared) {
        return new TaProfileInteractor(profileRepository, preferences, tasdkWrapper, shared);
    }

    @Override
    public TaProfileInteractor get() {
        // Providers are read left to right on every call, so each returned interactor gets freshly
        // requested dependencies.
        return newInstance(profileRepositoryProvider.get(), preferencesProvider.get(), tasdkWrapperProvider.get(), sharedProvider.get());
    }
}
