/*
 * Sends the lock parameters as a JSON POST to the service URI and maps the reply onto the lock
 * response type. The single request is built first and then sent; the reply is checked, read once
 * as peeked text for global error parsing and once as a stream for object mapping. When the global
 * error manager answers SuccessWithRetry, the same request goes out again and its parsed body
 * replaces the first one. Socket timeouts and other I/O failures are rethrown wrapped in the
 * DataSource exception types.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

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

class CardOnlineProximityPaymentLockDataSource : AbstractDataSource<JsonCardOnlineProximityPaymentLockParameters, JsonCardOnlineProximityPaymentLockResponse>() {
    /**
     * Posts the lock parameters and parses the response, sending the request again
     * when the global error manager asks for a retry.
     */
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonCardOnlineProximityPaymentLockParameters): JsonCardOnlineProximityPaymentLockResponse {
        // Built before the try so that the retry below reuses the exact same URI and serialized
        // body.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the byte stream can still be
            // mapped on the next line; Long.MAX_VALUE puts no size limit on the copy.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = objectMapper.readValue(response.body?.byteStream() ?: throw BnppEmptyResponseException(
                serviceName
            ), JsonCardOnlineProximityPaymentLockResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            // Parsing runs on the raw text even when mapping succeeded; an ErrorType.Unknown
            // result skips all global error handling and returns the first parsed response.
            val globalError = globalErrorManager.parseErrorType(responseBody)
            if (globalError !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(globalError)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its body is not passed through global error
                        // parsing again.
                        val responseRetry = client.newCall(request).execute()
                        checkResponse(responseRetry)
                        parsedResponse = objectMapper.readValue(responseRetry.body?.byteStream()
                            ?: throw BnppEmptyResponseException(serviceName), JsonCardOnlineProximityPaymentLockResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return parsedResponse
        } catch (networkException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(networkException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }
}
