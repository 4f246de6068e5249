/*
 * Creates the piece use case through the static EdocListInteractorFactory.createInteractor,
 * passing cache manager, data source factory, error reporter and the edoc base URL.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.interactor.PieceUseCase;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PieceUseCaseFactory {
    /**
     * Arguments are forwarded unchanged; a null interactor is rejected with a
     * NullPointerException.
     */
    public static PieceUseCase create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String edocUrl) {
        return Preconditions.checkNotNullFromProvides(EdocListInteractorFactory.createInteractor(cacheManager, dataSourceFactory, errorReporter, edocUrl));
    }
}
