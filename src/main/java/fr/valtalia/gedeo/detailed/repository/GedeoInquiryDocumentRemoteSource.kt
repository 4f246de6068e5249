/*
 * Downloads an inquiry document by placing the id in the {id} slot of the service URI and parsing
 * the GET response into JsonGedeoInquiryDocumentResponse. A peeked copy of the raw body is checked
 * by the global error manager. When that manager's action is SuccessWithRetry, the request is
 * repeated one time and the second parse overwrites body. Any other action keeps the first result.
 * Network failures leave as DataSource exceptions.
 */
package fr.valtalia.gedeo.detailed.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Datasource used to download inquiry document
 */
class GedeoInquiryDocumentRemoteSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<String, JsonGedeoInquiryDocumentResponse>(
        apimMediaHeaderGenerator
) {
    override fun execute(param: String): JsonGedeoInquiryDocumentResponse {
        val request = Request.Builder()
                .url(serviceUri.toString().replace("{id}", param))
                .get()
                .build()
        var body: JsonGedeoInquiryDocumentResponse? = null
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)
            // This must run before byteStream consumes the body; peeking with Long.MAX_VALUE
            // copies the whole body into memory.
            val peekedBody = response.peekBody(Long.MAX_VALUE).string()
            body = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonGedeoInquiryDocumentResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            // An ErrorType.Unknown result skips handleError entirely and keeps the body already
            // parsed.
            when (val errorType = globalErrorManager.parseErrorType(peekedBody)) {
                is ErrorType.Unknown -> { /* do nothing */
                }
                else -> when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val newResponse = client.newCall(request).execute()

                        checkResponse(newResponse)
                        body = newResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonGedeoInquiryDocumentResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { /*error is just ignored*/
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This is caught before IOException because SocketTimeoutException is a subclass of
            // it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return body!!
    }

    companion object
}
