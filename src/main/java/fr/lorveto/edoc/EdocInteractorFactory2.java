/*
 * Builds the add-piece use case by calling the static EdocInteractorFactory.createInteractor, so
 * no module instance is needed, passing cache, network, content resolver and upload header
 * dependencies.
 */
package fr.lorveto.edoc;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.interactor.AddPieceUseCase;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EdocInteractorFactory2 {
    /**
     * The two DataSourceFactory parameters have the same type and are told apart only by position,
     * so swapping them at a call site would still compile but hand the interactor the wrong
     * factories.
     */
    public static AddPieceUseCase create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, DataSourceFactory multipartDataSourceFactory, String edocUrl, ContentResolver contentResolver, MediaHeaderGenerator uploadMediaHeaderGenerator) {
        return Preconditions.checkNotNullFromProvides(EdocInteractorFactory.createInteractor(cacheManager, dataSourceFactory, errorReporter, multipartDataSourceFactory, edocUrl, contentResolver, uploadMediaHeaderGenerator));
    }
}
