/*
 * Posts a transfer reference to the delete service and parses the reply into a
 * TransferDeleteResponse. The body is the JSON form of JsonTransferDeleteRequest sent to
 * serviceUri. checkResponse runs before any body is read, and a missing body or a null parse
 * throws BnppEmptyResponseException. The raw reply text also goes to globalErrorManager; when
 * handling yields SuccessWithRetry, the same request is sent again and its parse replaces the
 * first. Timeouts and other IO failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.transfer.history.detail.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class TransferDeleteDataSource : AbstractDataSource<String, TransferDeleteResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): TransferDeleteResponse {
        val bodyRequest = JsonTransferDeleteRequest(ref = param)

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(bodyRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody reads a copy of the body, so the byte stream below can still be consumed by
            // the parser; this text is used only for error parsing.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            val bodyStream = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
            var kotlinObject = objectMapper.readValue(bodyStream, TransferDeleteResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Only the first reply's text is parsed for errors; ErrorType.Unknown skips global
            // handling and returns the first parse as is.
            val errorType = globalErrorManager.parseErrorType(responseBody)

            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                when (errorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Reuses the same Request object and retries at most once; the second
                        // reply is not passed to the error manager again.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)

                        kotlinObject = objectMapper.readValue(
                            response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            TransferDeleteResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return kotlinObject
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // map to NetworkTimeoutException rather than NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
