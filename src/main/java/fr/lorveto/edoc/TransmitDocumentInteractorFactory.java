/*
 * Produces the document transmission interactor through the static SimpleInteractorFactory.create,
 * passing the cache manager, data source factory, error reporter and edoc base URL.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.interactor.TransmitDocumentInteractor;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class TransmitDocumentInteractorFactory {
    /**
     * Keeps no state; each call builds through SimpleInteractorFactory, and a null result ends in
     * a NullPointerException.
     */
    public static TransmitDocumentInteractor create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String edocUrl) {
        return Preconditions.checkNotNullFromProvides(SimpleInteractorFactory.create(cacheManager, dataSourceFactory, errorReporter, edocUrl));
    }
}
