/*
 * Sends a transfer execution request as a JSON POST to serviceUri and reads the reply into
 * JsonExecuteInternationalTransferResponse. The reply text then goes to globalErrorManager, and
 * when handling yields SuccessWithRetry the same request is sent again and that reply is returned
 * instead. Timeouts and other I/O failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository.execution

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ExecuteInternationalTransferDataSource :
    AbstractDataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonExecuteInternationalTransferRequest): JsonExecuteInternationalTransferResponse {
        // The body is the request serialized by objectMapper, so its JSON names follow the Jackson
        // annotations on the request class.
        val request: Request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the error check below still has
            // the text after objectMapper has read the stream.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
            var jsonResponse = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonExecuteInternationalTransferResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Only a recognised error type is handled; ErrorType.Unknown goes straight to
            // returning the first reply.
            val errorType = globalErrorManager.parseErrorType(responseBodyString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The request is sent once more and its response replaces the first one
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        jsonResponse = retryResponse.body?.let {
                            objectMapper.readValue(it.byteStream(), JsonExecuteInternationalTransferResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }

            return jsonResponse
        } catch (socketTimeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(socketTimeoutException)
        } catch (iOException: IOException) {
            throw DataSource.NetworkException(iOException)
        }
    }
}
