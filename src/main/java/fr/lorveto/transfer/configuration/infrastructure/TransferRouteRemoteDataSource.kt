/*
 * Posts a transfer route request as JSON and parses the reply into JsonTransferRouteResponse. The
 * reply body is read twice: once as text for global error detection and once as a stream for
 * Jackson. If the global error manager answers SuccessWithRetry, the same request is sent once
 * more, and that parsed body replaces the first result. Socket timeouts and other I/O failures are
 * rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.transfer.configuration.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TransferRouteRemoteDataSource : AbstractDataSource<
        JsonTransferRouteRequest,
        JsonTransferRouteResponse>() {

    override fun execute(param: JsonTransferRouteRequest): JsonTransferRouteResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(param)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        return try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(httpResponse)
            // peekBody copies the body without consuming it, so the byte stream below can still be
            // read; this text feeds global error parsing.
            val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()
            val inputStream = httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                serviceName
            )
            var response: JsonTransferRouteResponse = objectMapper.readValue(
                inputStream,
                JsonTransferRouteResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Global error management
            val eventError = globalErrorManager.parseErrorType(stringResponse)
            // Unknown means no global error was recognised, so the first parsed response is
            // returned unchanged.
            if (eventError !is ErrorType.Unknown) {
                val eventErrorAction = globalErrorManager.handleError(eventError)
                when (eventErrorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Sends the same Request once; the retry's body is parsed but not checked
                        // for global errors again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryInputStream =
                            retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                                serviceName
                            )
                        response = objectMapper.readValue(
                            retryInputStream,
                            JsonTransferRouteResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
            response
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
