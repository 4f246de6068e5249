/*
 * Builds the BudgetInsightGetSpecificBankRepository from the network pieces it is given: the data
 * source factory, the endpoint resolver, the aggregationAuthent string, the cache manager and the
 * error reporter. All of them go unchanged to SpecificBankModule.createSpecificBankRepository.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.BudgetInsightGetSpecificBankRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class BudgetInsightRepositoryFactory {
    public static BudgetInsightGetSpecificBankRepository create(SpecificBankModule specificBankModule, DataSourceFactory dataSourceFactory, EndpointResolver endpointResolver, String aggregationAuthent, CacheManager cacheManager, ErrorReporter errorReporter) {
        // A null result from the module method makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(specificBankModule.createSpecificBankRepository(dataSourceFactory, endpointResolver, aggregationAuthent, cacheManager, errorReporter));
    }
}
