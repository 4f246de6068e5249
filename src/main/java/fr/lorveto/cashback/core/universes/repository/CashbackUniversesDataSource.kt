/*
 * Fetches the universes JSON over HTTP, parses it and applies the shared global-error handling to
 * the raw body. The first response is parsed before its error type is checked. If the handler
 * returns SuccessWithRetry, the same request is sent once more and its parsed body replaces the
 * first result. Socket timeouts and other I/O failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.cashback.core.universes.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class CashbackUniversesDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonCashbackUniversesResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: Unit): JsonCashbackUniversesResponse {

        val request = createRequestBuilder()
            .setUri(serviceUri)
            .build()

        try {
            val firstResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstResponse)

            // peekBody copies the body, so the error-parsing string can be read while byteStream
            // is still consumed below.
            val firstBodyString = firstResponse.peekBody(Long.MAX_VALUE).string()
            val firstResponseBody = firstResponse.body ?: throw BnppEmptyResponseException(serviceName)

            var result = objectMapper.readValue(firstResponseBody.byteStream(), JsonCashbackUniversesResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // An Unknown error type skips global error handling, and the first parsed result is
            // returned.
            var errorType = globalErrorManager.parseErrorType(firstBodyString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error asks for the request to be sent once more
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retriedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retriedResponse)

                        val retriedResponseBody = retriedResponse.body ?: throw BnppEmptyResponseException(serviceName)

                        // The retried body is not checked for global errors again, so at most one
                        // retry is made.
                        result = objectMapper.readValue(retriedResponseBody.byteStream(), JsonCashbackUniversesResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
