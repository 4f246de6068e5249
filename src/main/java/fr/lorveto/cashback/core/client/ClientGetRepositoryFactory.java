/*
 * Provides the repository for fetching a client from ClientRepositoryFactory.createGetRepository.
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package fr.lorveto.cashback.core.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.client.repository.get.GetClientRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ClientGetRepositoryFactory {
    public static GetClientRepository provideRepository(ClientRepositoryFactory clientRepositoryFactory, String serviceKey, boolean mocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator) {
        // serviceKey comes before mocked, followed in order by the cache manager, data source
        // factory, error reporter and media header generator, all passed on unchanged.
        return Preconditions.checkNotNullFromProvides(clientRepositoryFactory.createGetRepository(serviceKey, mocked, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator));
    }
}
