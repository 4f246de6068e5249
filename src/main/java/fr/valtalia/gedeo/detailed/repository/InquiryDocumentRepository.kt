/*
 * Downloads one inquiry document by its id, decodes its base64 payload and writes it to a file
 * named after the document. The inherited load fetches the response through the data source, and
 * transformResponse passes it through unchanged. fetchDocument then decodes the data, stores it
 * with fileWriter and pairs the file with the response's content type. A network error,
 * undecodable data or a failed write each end in InquiryDocumentResult.Failure instead of an
 * exception.
 */
package fr.valtalia.gedeo.detailed.repository

import fr.valtalia.gedeo.detailed.domain.InquiryDocument
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.Base64Decoder
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.IOException

class InquiryDocumentRepository(
    dataSource: DataSource<String, JsonGedeoInquiryDocumentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val base64Decoder: Base64Decoder,
    private val fileWriter: FileStorage
) : DataRepository<String, JsonGedeoInquiryDocumentResponse, JsonGedeoInquiryDocumentResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun fetchDocument(document: InquiryDocument): InquiryDocumentResult {
        return try {
            val response = load(document.id)

            // decodeBase64 returns a nullable value, and a null result gives Failure without
            // writing any file.
            val data = base64Decoder.decodeBase64(response.data)

            if(data != null) {
                try {
                    // The file is written under document.name, not the document id, and only an
                    // IOException from this write is turned into Failure here.
                    FileReference(
                        contentType = response.contentType,
                        file = fileWriter.writeFile(document.name, data)
                    ).let { InquiryDocumentResult.Success(it) }
                } catch (e: IOException) {
                    InquiryDocumentResult.Failure
                }
            } else {
                InquiryDocumentResult.Failure
            }
        } catch (e: BnpNetworkException) {
            // Network errors thrown by load become Failure, while any other exception is not
            // caught and reaches the caller.
            InquiryDocumentResult.Failure
        }
    }

    override fun buildCacheKey(param: String): String? = null

    /**
     * The response comes back unchanged, so load hands the raw DTO with its base64 string to
     * fetchDocument.
     */
    override fun transformResponse(response: JsonGedeoInquiryDocumentResponse): JsonGedeoInquiryDocumentResponse = response
}
