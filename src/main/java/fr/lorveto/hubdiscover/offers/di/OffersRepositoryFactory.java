package fr.lorveto.hubdiscover.offers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

/**
 * Delegates repository creation to DiscoverHubOffersModule, so the module decides how the
 * repository is set up.
 */
public final class OffersRepositoryFactory implements Factory<DiscoverHubOffersRepository> {
    /**
     * Arguments are forwarded in the same order, with servicesCatalog passed last to
     * createRepository.
     */
    public static DiscoverHubOffersRepository provideOffersRepository(DiscoverHubOffersModule module, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, ServiceEndpoint servicesCatalog) {
        return Preconditions.checkNotNullFromProvides(module.createRepository(cacheManager, dataSourceFactory, errorReporter, servicesCatalog));
    }
}
