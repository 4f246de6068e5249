/*
 * Obtains a CoeffCompensationRepository from CoeffContributionModule.provideCoeffContribution with
 * a data source factory, cache manager, error reporter and base URL, and raises
 * NullPointerException on a null result.
 */
package fr.lorveto.newcarbonfootprint.simulator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.newcarbonfootprint.simulator.data.CoeffCompensationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SimulatorDataSourceFactory {
    /**
     * Unlike the mobileo repository providers, this takes no mocked flag or media header
     * generator, and it puts dataSourceFactory before cacheManager.
     */
    public static CoeffCompensationRepository provideSimulatorDataSource(CoeffContributionModule coeffContributionModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(coeffContributionModule.provideCoeffContribution(dataSourceFactory, cacheManager, errorReporter, baseUrl));
    }
}
