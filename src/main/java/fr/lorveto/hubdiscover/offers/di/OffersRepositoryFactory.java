/*
 * Builds a DiscoverHubOffersRepository for Dagger. The factory keeps the module and four
 * providers. Each get call pulls a value from every provider and passes them, with the module, to
 * the static provideOffersRepository. That method delegates to module.createRepository and rejects
 * a null result. The static method can also be called directly with values already resolved,
 * without going through the providers.
 */
package fr.lorveto.hubdiscover.offers.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class OffersRepositoryFactory implements Factory<DiscoverHubOffersRepository> {
    /**
     * Module instance whose createRepository does the actual construction; it is held directly
     * rather than through a provider.
     */
    public final DiscoverHubOffersModule module;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<ServiceEndpoint> servicesCatalogProvider;

    public OffersRepositoryFactory(DiscoverHubOffersModule module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<ServiceEndpoint> servicesCatalogProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.servicesCatalogProvider = servicesCatalogProvider;
    }

    @Override
    public DiscoverHubOffersRepository get() {
        // Providers are resolved in field order on every call. Whether the same objects come back
        // depends on how each provider is scoped; nothing here caches the repository.
        return provideOffersRepository(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get(), servicesCatalogProvider.get());
    }

    public static OffersRepositoryFactory create(DiscoverHubOffersModule module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<ServiceEndpoint> servicesCatalogProvider) {
        return new OffersRepositoryFactory(module, cacheManagerProvider, dataSourceFactoryProvider, errorReporterProvider, servicesCatalogProvider);
    }

    public static DiscoverHubOffersRepository provideOffersRepository(DiscoverHubOffersModule module, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, ServiceEndpoint servicesCatalog) {
        // A null from createRepository makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.createRepository(cacheManager, dataSourceFactory, errorReporter, servicesCatalog));
    }
}
