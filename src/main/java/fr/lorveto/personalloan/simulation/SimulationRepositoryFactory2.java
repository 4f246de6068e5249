/*
 * Provides a SimulationRepository by handing the data source factory, base URL, mock flag, cache
 * manager, error reporter and header generator unchanged to
 * SimulationRepositoryFactory.createRepository.
 */
package fr.lorveto.personalloan.simulation;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.simulation.repository.SimulationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SimulationRepositoryFactory2 {
    public static SimulationRepository provideRepository(SimulationRepositoryFactory simulationRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // Each call delegates again, with nothing kept here. If createRepository returns null,
        // checkNotNullFromProvides throws a NullPointerException instead of letting null reach the
        // caller.
        return Preconditions.checkNotNullFromProvides(simulationRepositoryFactory.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
