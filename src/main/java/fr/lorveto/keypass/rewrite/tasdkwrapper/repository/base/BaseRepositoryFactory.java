/*
 * Dagger factory for BaseRepository. get requests an SdkDataSource and a TaSdkLogFormatter from
 * its providers and passes them through newInstance to the constructor, so each call builds a new
 * repository.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base;

import dagger.internal.Factory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource;

public final class BaseRepositoryFactory implements Factory<BaseRepository> {
    public final javax.inject.Provider<SdkDataSource> dataSourceProvider;

    public final javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider;

    public BaseRepositoryFactory(javax.inject.Provider<SdkDataSource> dataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.tasdkWrapperProvider = tasdkWrapperProvider;
    }

    public static BaseRepositoryFactory create(javax.inject.Provider<SdkDataSource> dataSourceProvider, javax.inject.Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
        return new BaseRepositoryFactory(dataSourceProvider, tasdkWrapperProvider);
    }

    /**
     * Lets callers that already hold both dependencies build a repository without going through
     * the providers.
     */
    public static BaseRepository newInstance(SdkDataSource dataSource, TaSdkLogFormatter tasdkWrapper) {
        return new BaseRepository(dataSource, tasdkWrapper);
    }

    @Override
    public BaseRepository get() {
        return newInstance(dataSourceProvider.get(), tasdkWrapperProvider.get());
    }
}
