/*
 * Dagger factory for ProfileRepository. get pulls a ProfileDataSource and a TaSdkLogFormatter from
 * their providers on each call and constructs a new repository through newInstance.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile;

import dagger.internal.Factory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;

/**
 * Produces the ProfileRepository type that ProfileInteractorFactory takes as its first dependency.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
    public final javax.inject.Provider<ProfileDataSource> profileDataSourceProvider;

    public final javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider;

    public ProfileRepositoryFactory(javax.inject.Provider<ProfileDataSource> profileDataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        this.profileDataSourceProvider = profileDataSourceProvider;
        this.tasdkWrapperProvider = tasdkWrapperProvider;
    }

    public static ProfileRepositoryFactory create(javax.inject.Provider<ProfileDataSource> profileDataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        return new ProfileRepositoryFactory(profileDataSourceProvider, tasdkWrapperProvider);
    }

    public static ProfileRepository newInstance(ProfileDataSource profileDataSource, TaSdkLogFormatter tasdkWrapper) {
        return new ProfileRepository(profileDataSource, tasdkWrapper);
    }

    @Override
    public ProfileRepository get() {
        // Nothing is cached, so two get calls return two distinct repositories.
        return newInstance(profileDataSourceProvider.get(), tasdkWrapperProvider.get());
    }
}
