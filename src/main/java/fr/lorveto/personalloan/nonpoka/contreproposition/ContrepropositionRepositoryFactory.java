/*
 * Obtains a ValidateSimulationRepository from ContrePropositionModule.createRepository. The data
 * source factory, base URL, mock flag, cache manager, error reporter and header generator are
 * passed on unchanged.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContrepropositionRepositoryFactory {
    public static ValidateSimulationRepository provideRepository(ContrePropositionModule contrePropositionModule, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // Nothing is kept here: every call invokes createRepository again. A null result makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(contrePropositionModule.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
