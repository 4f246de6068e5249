/*
 * Provides the repository for deleting a client by delegating to
 * ClientRepositoryFactory.createDeleteRepository and guarding the result against null.
 */
package fr.lorveto.cashback.core.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.client.repository.delete.DeleteClientRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ClientDeleteRepositoryFactory {
    public static DeleteClientRepository provideRepository(ClientRepositoryFactory clientRepositoryFactory, String serviceKey, boolean mocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator) {
        // Takes the same parameter list as the get-client provider and differs only in the factory
        // method it calls. A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(clientRepositoryFactory.createDeleteRepository(serviceKey, mocked, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator));
    }
}
