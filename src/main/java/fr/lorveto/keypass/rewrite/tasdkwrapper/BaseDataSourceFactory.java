/*
 * Provides the base SdkDataSource by handing its construction to the TaDataSourceFactory module.
 * get() resolves the network DataSourceFactory and the TrustSdk client, then provideBaseDataSource
 * passes both to createBaseDataSource and null-checks the result. The module is held directly
 * rather than through a provider, so the same module object serves every call.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

public final class BaseDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource> {
    /**
     * Fixed module object; the enrolment, profile and transaction data source factories take the
     * same type.
     */
    public final TaDataSourceFactory module;
    public final javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider;
    /**
     * Can be fed by WtaClientFactory, which returns this same TrustSdk type.
     */
    public final javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider;

    public BaseDataSourceFactory(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        this.module = module;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.wtaClientProvider = wtaClientProvider;
    }

    public static BaseDataSourceFactory create(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        return new BaseDataSourceFactory(module, networkDataSourceProvider, wtaClientProvider);
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource provideBaseDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.activation.high.TrustSdk wtaClient) {
        // The Preconditions.checkNotNullFromProvides wrapper is applied to the module result, as with the other
        // provider methods in this package; the module method decides how the data source is
        // built.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBaseDataSource(networkDataSource, wtaClient));
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource get() {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of letting null reach callers.
        return fr.lorveto.keypass.rewrite.tasdkwrapper.BaseDataSourceFactory.provideBaseDataSource(module, networkDataSourceProvider.get(), wtaClientProvider.get());
    }
}
