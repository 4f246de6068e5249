/*
 * Builds the ConnectionsRepository used when choosing a bank by passing its network dependencies
 * and two string settings straight to ChooseBankModule.createBanksRepository.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.ConnectionsRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ChooseBankRepositoryFactory {
    public static ConnectionsRepository create(ChooseBankModule chooseBankModule, DataSourceFactory dataSourceFactory, EndpointResolver endpointResolver, String aggregationClientId, String aggregationAuthent, CacheManager cacheManager, ErrorReporter errorReporter) {
        // aggregationClientId and aggregationAuthent are both Strings, so swapping them here would
        // still compile but would hand the module the wrong values. A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(chooseBankModule.createBanksRepository(dataSourceFactory, endpointResolver, aggregationClientId, aggregationAuthent, cacheManager, errorReporter));
    }
}
