/*
 * Serves piece previews through a cached repository. getPiece hands the request to
 * fetchAndTransform with a key string and a mapper, and parseResponse turns the JSON reply into an
 * attachment preview typed by its MIME type.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.interactor.PieceRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class GetPieceRepository(
    dataSource: DataSource<GetPieceRequest, JsonGetPieceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<GetPieceRequest, JsonGetPieceResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), PieceRepository {

    override fun getPiece(getPieceRequest: GetPieceRequest): AttachmentPreview {
        // The key string is "getPiece" followed by idPiece alone, so for idPiece "p3" it is
        // "getPiecep3", independent of idCollect and idType.
        return fetchAndTransform(
            getPieceRequest, "getPiece" + getPieceRequest.idPiece
        ) { this.parseResponse(it) }
    }

    private fun parseResponse(response: JsonGetPieceResponse): AttachmentPreview {

        val data = response.content
        // MIME types must match exactly. A value with parameters, or any other type such as
        // image/gif, throws TransmitDocumentException.
        val type = when {
            pdfMimeTypes.contains(response.contentType) -> {
                AttachmentType.PDF
            }
            imageMimeTypes.contains(response.contentType) -> {
                AttachmentType.IMAGE
            }
            else -> {
                throw TransmitDocumentException("File format not supported")
            }
        }

        return AttachmentPreview(data, type)
    }

    private companion object {
        val pdfMimeTypes = listOf("application/pdf")
        val imageMimeTypes = listOf("image/jpeg", "image/png")
    }

}
