/*
 * Provides the ProfileDataSource through the TaDataSourceFactory module. get() pulls a network
 * DataSourceFactory and a TrustSdk client from their providers, in that order, and
 * provideProfileDataSource passes them to createProfileDataSource. The static method can also be
 * called directly with ready-made objects, which bypasses the providers entirely.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

public final class ProfileDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource> {
    /**
     * Held as a plain object; unlike the other two dependencies, it is not resolved again on each
     * get().
     */
    public final TaDataSourceFactory module;
    public final javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider;
    public final javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider;

    public ProfileDataSourceFactory(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        this.module = module;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.wtaClientProvider = wtaClientProvider;
    }

    public static ProfileDataSourceFactory create(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        return new ProfileDataSourceFactory(module, networkDataSourceProvider, wtaClientProvider);
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource provideProfileDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.activation.high.TrustSdk wtaClient) {
        // Construction is left to the module; the result is passed through Preconditions.checkNotNullFromProvides
        // before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProfileDataSource(networkDataSource, wtaClient));
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource get() {
        // Any exception from either provider or from createProfileDataSource propagates unchanged.
        // A null result becomes a NullPointerException.
        return fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory.provideProfileDataSource(module, networkDataSourceProvider.get(), wtaClientProvider.get());
    }
}
