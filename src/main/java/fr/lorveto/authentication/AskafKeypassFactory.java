/*
 * Supplies an AskAfKeypassLoader to the injection graph by passing a DataSourceFactory, a
 * CacheManager and an ErrorReporter to AskafRepositoryFactory.createAskafKeypassRepository.
 * create() only stores the repository factory and the three providers. The work happens in get(),
 * which reads each provider on every call and delegates to the static provideAskafKeypass. Because
 * nothing is cached here, two get() calls ask the repository factory twice.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassLoader;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AskafKeypassFactory implements Factory<AskAfKeypassLoader> {
    public static AskAfKeypassLoader provideAskafKeypass(AskafRepositoryFactory instance,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // A null from createAskafKeypassRepository surfaces as a NullPointerException here, at the
        // point of provision, instead of later where the loader is used.
        return checkNotNullFromProvides(instance.createAskafKeypassRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final AskafRepositoryFactory instance;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private AskafKeypassFactory(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.instance = instance;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public AskAfKeypassLoader get() {
        // Provider values are read in parameter order, so any side effects of resolving them
        // happen in that order.
        return provideAskafKeypass(instance, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static AskafKeypassFactory create(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new AskafKeypassFactory(instance, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}
