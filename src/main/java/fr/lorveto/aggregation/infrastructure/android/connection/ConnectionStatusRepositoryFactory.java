/*
 * Obtains the LoginRepository from ConnectionModule.createBudgetInsightRepository, built from a
 * cache manager, a data source factory, a RequestFactory and an error reporter. A null result
 * throws a NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.LoginRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConnectionStatusRepositoryFactory implements Factory<LoginRepository> {
    public static LoginRepository create(ConnectionModule connectionModule, CacheManager cacheManager, DataSourceFactory factory, RequestFactory budgetInsightRequestFactory, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createBudgetInsightRepository(cacheManager, factory, budgetInsightRequestFactory, errorReporter));
    }
}
