/*
 * Chooses the AddPieceUseCase. When the first factory reports isEnabled, it returns a
 * DefaultDocumentInteractor with no network setup. Otherwise it returns a CachedDocumentRepository
 * over a PieceUploadDataSource built from the content resolver and header generator, with the base
 * URL and EDOC endpoint applied by the second factory.
 */
package fr.lorveto.edoc

import android.content.ContentResolver
import fr.lorveto.edoc.infrastructure.http.CachedDocumentRepository
import fr.lorveto.edoc.infrastructure.http.DefaultDocumentInteractor
import fr.lorveto.edoc.infrastructure.http.PieceUploadDataSource
import fr.lorveto.edoc.interactor.AddPieceUseCase
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import kotlin.jvm.JvmStatic

object EdocInteractorFactory {
    @JvmStatic
    fun createInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        contentResolver: ContentResolver,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): AddPieceUseCase {
        // Two factories are passed in: factory only decides the branch, and dataSourceFactory
        // builds the data source.
        return if (factory.isEnabled) {
            DefaultDocumentInteractor()
        } else {
            val pieceSource = PieceUploadDataSource(contentResolver, apimMediaHeaderGenerator)
            CachedDocumentRepository(
                dataSourceFactory.initWithBaseUrl(
                    pieceSource,
                    baseUrl,
                    ServiceEndpoint.EDOC
                ), cacheManager, exceptionLogger
            )
        }
    }
}
