/*
 * Fetches a virtual card's status over HTTP and parses the JSON body into JsonStatusResponse. The
 * request URL is built from the request's contract and SCA ids, and the call runs through a
 * Firebase-instrumented OkHttp client. The raw body is also scanned for a global error. If the
 * global error handler answers SuccessWithRetry, the same request is sent once more and its parsed
 * body replaces the first. Timeouts and other I/O failures are rewrapped as DataSource network
 * exceptions.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

internal class CardStatusDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<CarteVirtuelleStatusRequest, JsonStatusResponse>(apimMediaHeaderGenerator) {
    override fun execute(param: CarteVirtuelleStatusRequest): JsonStatusResponse {
        // The query is appended first, then every "{contractId}" in the resulting string is
        // replaced with the contract id.
        val url = serviceUri.buildUpon()
            .appendQueryParameter("scaId", param.scaId)
            .appendQueryParameter("seaId", "")
            .toString()
            .replace(
                oldValue = "{contractId}",
                newValue = param.contractId,
            )

        // REST configuration
        val request = createRequestBuilder()
            .url(url)
            .build()

        // Send request

        try {
            val instrumentedCall = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Check response
            checkResponse(instrumentedCall)

            // peekBody copies the body without consuming it, so byteStream below can still read
            // it, and the copy feeds the global error check.
            val stringSource = instrumentedCall.peekBody(Long.MAX_VALUE).string()

            // Parse & return response
            var response = instrumentedCall.body?.byteStream()?.let {
                // A missing body and a null parse result both end in BnppEmptyResponseException.
                objectMapper.readValue(it, JsonStatusResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            } ?: throw BnppEmptyResponseException(serviceName)
            // Look for a global error in the raw body
            var errorType = globalErrorManager.parseErrorType(stringSource)

            // Unknown means no global error was recognised, so the first response is returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same built request, and its body is not checked for
                        // a global error again, so there is at most one retry.
                        val instrumentedRetryCall = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(instrumentedRetryCall)

                        // Parse & return response
                        response = instrumentedRetryCall.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonStatusResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return response
        } catch (ex: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so it must be caught first to get the
            // timeout-specific wrapper.
            throw DataSource.NetworkTimeoutException(ex)
        } catch (ex: IOException) {
            throw DataSource.NetworkException(ex)
        }
    }
}
