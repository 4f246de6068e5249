/*
 * Provides a ValidateSimulationRepository from
 * ValidateSimulationRepositoryFactory.createRepository. The data source factory, base URL, mock
 * flag, cache manager, error reporter and header generator are passed on unchanged.
 */
package fr.lorveto.personalloan.simulation;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SimulationGatewayRepositoryFactory {
    public static ValidateSimulationRepository provideRepository(ValidateSimulationRepositoryFactory validateSimulationRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // ContrepropositionRepositoryFactory yields the same repository type through
        // ContrePropositionModule with the same arguments. This one goes through
        // ValidateSimulationRepositoryFactory, and a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(validateSimulationRepositoryFactory.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
