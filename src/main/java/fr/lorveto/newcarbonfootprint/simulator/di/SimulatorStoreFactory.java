/*
 * Obtains a ContributionRepository from
 * ContributionValidationModule.provideContributionValidation. It passes the data source factory,
 * cache manager, error reporter, base URL, media header generator, ContributionRequestMapper and
 * ContributionInMemory unchanged, and raises NullPointerException if the module returns null.
 */
package fr.lorveto.newcarbonfootprint.simulator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRepository;
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRequestMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SimulatorStoreFactory {
    /**
     * Its inputs match those of SimulatorRepositoryFactory one for one and in the same order. The
     * same resolved values, including the ContributionInMemory, can therefore feed both the init
     * and the validation repositories.
     */
    public static ContributionRepository provideSimulatorStore(ContributionValidationModule contributionValidationModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, ContributionRequestMapper contributionRequestMapper, ContributionInMemory contributionInMemory) {
        // Arguments are forwarded unchanged, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(contributionValidationModule.provideContributionValidation(dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, contributionRequestMapper, contributionInMemory));
    }
}
