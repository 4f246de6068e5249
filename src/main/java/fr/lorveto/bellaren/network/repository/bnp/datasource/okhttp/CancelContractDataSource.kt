/*
 * Sends a contract cancellation as a JSON POST and returns the parsed reply, making at most one
 * repeat call. The URI gets a calling-canal query value from identifierProvider, and the body maps
 * the contract id and the delayed and abandoned flags. After checkResponse validates the status, a
 * peeked text copy of the body is kept for globalErrorManager while the real stream is parsed into
 * DummyResponse. Timeouts surface as NetworkTimeoutException and other I/O failures as
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.bellaren.network.model.bnp.document.cancel.JsonCancelContractInformation
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CancelContractDataSource(
    private val identifierProvider: StringProvider
) : AbstractDataSource<CancelContractInformation, DummyResponse>() {

    override fun execute(param: CancelContractInformation): DummyResponse {
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("calling-canal", identifierProvider.getText())
            .build()

        val paramRequest = JsonCancelContractInformation(
            idGcc = param.contractId,
            estReporte = param.isDelayed,
            estAbandonne = param.isAbandoned
        )
        val request = Request.Builder()
            .setUri(uri)
            .post(objectMapper.writeValueAsString(paramRequest).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Check if the request has failed (status code)
            checkResponse(httpResponse)
            // Clone the brut response
            val response = httpResponse.peekBody(Long.MAX_VALUE).string()

            // The copy above was taken with peekBody, which does not consume the source, so this
            // stream can still be read in full; reading the stream first would leave nothing to
            // peek.
            val body = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: DummyResponse =
                objectMapper.readValue(body.byteStream(), DummyResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // The error type comes from the peeked text, because the body stream has already been
            // consumed by the parse above.
            val errorType = globalErrorManager.parseErrorType(response)
            if (errorType !is ErrorType.Unknown) {
                // Only SuccessWithRetry leads to a second call; every other action keeps the first
                // parsed response.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same Request object is sent again, and its body is built from a
                        // string's bytes, so it can be written a second time. The retry's text is
                        // never passed to parseErrorType, so no third call can follow.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // Check if the request has failed (status code)
                        checkResponse(retryResponse)
                        val body = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(body.byteStream(), DummyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must stay before the
            // broader one, or timeouts would be reported as plain network errors.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

}
