/*
 * Builds the piece repository through the static ApimInteractorFactory.create, passing the cache,
 * both data source factories, error reporter, base URL and upload header generator.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.interactor.PieceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PieceRepositoryFactory {
    /**
     * The plain and multipart data source factories share a type and are matched only by position;
     * a null repository throws a NullPointerException.
     */
    public static PieceRepository create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, DataSourceFactory multipartDataSourceFactory, String edocUrl, MediaHeaderGenerator uploadMediaHeaderGenerator) {
        return Preconditions.checkNotNullFromProvides(ApimInteractorFactory.create(cacheManager, dataSourceFactory, errorReporter, multipartDataSourceFactory, edocUrl, uploadMediaHeaderGenerator));
    }
}
