/*
 * Posts the transfer reference as JSON to the service URI and returns the parsed save response. A
 * response can arrive with a success status yet describe an error, so its raw text is peeked
 * before the stream is read and given to the global error manager; when that manager answers
 * SuccessWithRetry, the same request is sent once more and its parsed body replaces the first.
 * Timeouts and other I/O failures are rethrown as the data source's own network exceptions.
 */
package fr.lorveto.transfer.instant.confirmation.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.instant.step2.infrastructure.JsonInstantTransferSaveResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class InstantTransferSaveDataSource : AbstractDataSource<String, JsonInstantTransferSaveResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonInstantTransferSaveResponse {
        val request = JsonInstantTransferSave(reference = param)
        val requestBuilder = Request.Builder().setUri(uri = serviceUri)
        // Despite its name this is the whole built Request, kept so the retry can send it again
        // unchanged.
        val requestBody = requestBuilder
                .apply {
                    val json = objectMapper.writeValueAsString(request)
                    post(json.toRequestBody(JSON_MEDIA_TYPE))
                }
                .build()
        try {
            var response = client.newCall(requestBody).execute()
            checkResponse(httpResponse = response)
            // peekBody copies the body without consuming it, so the stream below can still be
            // read; with Long.MAX_VALUE the entire body is buffered.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()
            var body = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            // Could come with http code 200 but actually an error
            // The request is sent again when the global error action asks for a retry
            var result: JsonInstantTransferSaveResponse =
                    objectMapper.readValue(body, JsonInstantTransferSaveResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
            // Only the first response's text is inspected; an Unknown type means no recognised
            // error and the first result is returned.
            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // One retry at most; this second response is parsed but not passed through
                        // the global error check again.
                        response = client.newCall(requestBody).execute()
                        checkResponse(httpResponse = response)
                        body = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(body, JsonInstantTransferSaveResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // This clause comes before the IOException one because SocketTimeoutException is its
            // subclass; in the other order timeouts would surface as generic network errors.
            throw DataSource.NetworkTimeoutException(timeoutException = exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
