package fr.lorveto.transfer.configuration.currencies.repository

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

/**
 * Data source responsible for fetching a JSON response matching [JsonCurrencyChoiceResponse],
 * parameterized by a string sent as the `cp` query parameter.
 *
 * This class:
 *  - Extends [AbstractDataSource], specialized for [JsonCurrencyChoiceResponse].
 *  - Builds the HTTP request with the given parameter.
 *  - Executes the request, parses the body and retries once when the global error handling asks for it.
 */
class CurrencyChoiceDataSource : AbstractDataSource<String, JsonCurrencyChoiceResponse>() {

    /**
     * The parameter is sent as the cp query parameter on the configured service URI.
     */
    override fun execute(param: String): JsonCurrencyChoiceResponse {
        // build the Request url with query params.
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("cp", param)
            .build()

        val request = Request.Builder()
            .setUri(uri = uri)
            .get()
            .build()
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Validation runs before the body is read, so a rejected response is never parsed.
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. Long.MAX_VALUE puts no limit on how much is copied.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A null result from readValue is treated the same as a missing body.
            var parsedResponse: JsonCurrencyChoiceResponse =
                objectMapper.readValue(body.byteStream(), JsonCurrencyChoiceResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Error detection runs on the raw text of the first response, after it has already
            // been parsed.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                // Only SuccessWithRetry triggers another request. Every other action returns the
                // first parsed response unchanged.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // the request is sent a second time and its response replaces the first one
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // The retry response is neither peeked nor checked for errors, so at most
                        // one retry happens.
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), JsonCurrencyChoiceResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first or
            // it would be reported as a network error.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
