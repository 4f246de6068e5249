/*
 * Provides the TransactionDataSource through the TaDataSourceFactory module's
 * createTransactionDataSource. get() resolves the network DataSourceFactory and the TrustSdk
 * client, then provideTransactionDataSource passes them to the module and returns the non-null
 * result. It has the same three-step shape as the base, enrolment and profile data source
 * factories, differing only in which module method it calls.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

public final class TransactionDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource> {
    public final TaDataSourceFactory module;
    public final javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider;
    /**
     * Resolved on each get(). Whether every data source shares one TrustSdk depends on what this
     * provider returns.
     */
    public final javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider;

    public TransactionDataSourceFactory(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        this.module = module;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.wtaClientProvider = wtaClientProvider;
    }

    public static TransactionDataSourceFactory create(TaDataSourceFactory module, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
        return new TransactionDataSourceFactory(module, networkDataSourceProvider, wtaClientProvider);
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource provideTransactionDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.activation.high.TrustSdk wtaClient) {
        // The module creates the instance and Preconditions.checkNotNullFromProvides is applied to the result before
        // it is handed out.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createTransactionDataSource(networkDataSource, wtaClient));
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource get() {
        // Argument order matters here: the network data source is resolved before the client. A
        // failing network provider therefore stops the client from ever being requested.
        return fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory.provideTransactionDataSource(module, networkDataSourceProvider.get(), wtaClientProvider.get());
    }
}
