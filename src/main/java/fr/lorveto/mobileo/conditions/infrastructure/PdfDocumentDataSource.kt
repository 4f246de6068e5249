package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Fetches one PDF document by id with the Media header the generator provides.
 */
internal class PdfDocumentDataSource(private val apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<String, JsonPdfDocumentResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonPdfDocumentResponse {
        // The document id comes from the caller; the offer id is fixed.
        val uri = serviceUri.buildUpon()
                .appendQueryParameter("documentId", param)
                .appendQueryParameter("offerId", "12000000014007424")
                .build()
        val request = Request.Builder()
                .setUri(uri)
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .get()
                .build()
        return try {
            client.newCall(request).execute().use { response ->
            checkResponse(response)
            // Peeking copies the body so global error parsing can read it while the stream is
            // left for the parse below.
            val raw = response.peekBody(Long.MAX_VALUE).string()
            // A global error code is looked for before the body is parsed, since an error body does
            // not parse as a document.
            val type = globalErrorManager.parseErrorType(raw)
            // The global error handler may ask to send the same request once more; the retry result
            // replaces the first one, and if the retry fails, the error propagates.
            if (type !is ErrorType.Unknown && globalErrorManager.handleError(type) == GlobalErrorAction.SuccessWithRetry) {
                client.newCall(request).execute().use { retryResponse ->
                checkResponse(retryResponse)
                mapJsonFromResponse<JsonPdfDocumentResponse>(retryResponse)
                }
            } else {
                // Returns the first parse; a missing body or a null parse result counts as an
                // empty response.
                mapJsonFromResponse<JsonPdfDocumentResponse>(response)
            }
            }
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    /**
     * Channel value passed to the base data source.
     */
    override fun getChannel(): String = mediaVersion

    companion object {

        private const val mediaVersion = "012"
    }

}
