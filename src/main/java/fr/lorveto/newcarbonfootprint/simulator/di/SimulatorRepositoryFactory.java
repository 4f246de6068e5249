/*
 * Obtains a ContributionInitRepository from ContributionInitModule.provideContributionInit. It
 * gives that method the network pieces plus a ContributionRequestMapper and a
 * ContributionInMemory, the type that SimulatorDataFactory supplies, and a null result raises
 * NullPointerException. SimulatorStoreFactory takes the same parameter list in the same order but
 * calls a different module.
 */
package fr.lorveto.newcarbonfootprint.simulator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitRepository;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRequestMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SimulatorRepositoryFactory {
    /**
     * Unlike the mobileo repository providers, no mocked flag is taken here, and baseUrl and the
     * media header generator come after the error reporter.
     */
    public static ContributionInitRepository provideSimulatorRepository(ContributionInitModule contributionInitModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, ContributionRequestMapper contributionRequestMapper, ContributionInMemory contributionInMemory) {
        // Arguments go to provideContributionInit in the order received, and the result goes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(contributionInitModule.provideContributionInit(dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, contributionRequestMapper, contributionInMemory));
    }
}
