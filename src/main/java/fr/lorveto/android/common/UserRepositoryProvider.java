/*
 * Builds the UserCredentialsRepository over SharedPreferences. get() resolves the
 * SharedPreferences Provider and hands the result to CommonModule.provideUserLocalRepository. The
 * repository is returned once Dagger's Preconditions has rejected a null result with a
 * NullPointerException. The factory caches nothing, so each get() reads the Provider and calls the
 * module again.
 */
package fr.lorveto.android.common;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.user.repository.UserCredentialsRepository;
import javax.inject.Provider;

public final class UserRepositoryProvider implements Factory<UserCredentialsRepository> {
    public final CommonModule module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public UserRepositoryProvider(CommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public UserCredentialsRepository get() {
        return provideUserRepository(module, sharedPreferencesProvider.get());
    }

    public static UserRepositoryProvider create(CommonModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new UserRepositoryProvider(module, sharedPreferencesProvider);
    }

    /**
     * The module method used here is provideUserLocalRepository, so changes to how credentials are
     * stored belong there.
     */
    public static UserCredentialsRepository provideUserRepository(CommonModule instance, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserLocalRepository(sharedPreferences));
    }
}
