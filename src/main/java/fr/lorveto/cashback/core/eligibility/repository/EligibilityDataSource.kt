/*
 * Sends the eligibility request and parses its body into JsonCashbackEligibilityResponse. It then
 * passes the raw body to the global error manager. If that body maps to a known error type whose
 * handling yields SuccessWithRetry, the request is sent once more and the new parsed body replaces
 * the first result. Socket timeouts and other IO failures are rethrown as DataSource network
 * exceptions.
 */
package fr.lorveto.cashback.core.eligibility.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source which execute network calls for eligibility requests.
 *
 */
internal class EligibilityDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonCashbackEligibilityResponse>(apimMediaHeaderGenerator) {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCashbackEligibilityResponse {
        // Building request.
        val request = createRequestBuilder().setUri(serviceUri).build()

        try {
            // Performing request.
            var response = client.newCall(request).execute()
            checkResponse(response)
            // The body is peeked before objectMapper reads the stream below, so the same text is
            // still available for error parsing.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            // Both a missing body and a null from readValue end in BnppEmptyResponseException.
            var result = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonCashbackEligibilityResponse::class.java) ?: throw BnppEmptyResponseException(this.className)
            }?: throw BnppEmptyResponseException(this.className)

            // The first result is already parsed at this point, so the error check runs on a body
            // that deserialized successfully.
            val errorType = globalErrorManager.parseErrorType(bodyString)
            // An Unknown error type keeps the first result unchanged.
            if (errorType is ErrorType.Unknown) {
            }
            else {
                val action = globalErrorManager.handleError(errorType)

                when (action) {
                    // Only one retry is made, and its body is not checked for error types again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        result = response.body?.let {
                            objectMapper.readValue(it.byteStream(), JsonCashbackEligibilityResponse::class.java) ?: throw BnppEmptyResponseException(this.className)
                        }?: throw BnppEmptyResponseException(this.className)
                    }
                    // Other actions
                    else -> Unit
                }
            }

            return result
        } catch (socketTimeoutException: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // keep its distinct timeout wrapper.
            throw DataSource.NetworkTimeoutException(socketTimeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }
}
