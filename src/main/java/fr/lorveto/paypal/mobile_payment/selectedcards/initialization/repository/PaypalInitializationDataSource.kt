/*
 * Sends the PayPal initialization call as an HTTP PUT and returns the parsed reply. execute puts
 * param.param into the serviceUri template and serializes param.body as JSON. It runs the call
 * through the Firebase performance wrapper and parses the body. The raw body also goes to
 * globalErrorManager, and when that asks for a retry, the same request is sent once more and its
 * reply replaces the first. Timeouts and other I/O failures come back out as the DataSource
 * network exceptions.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class PaypalInitializationDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonPaypalInitializationRequest, JsonPaypalInitializationResponse>(apimMediaHeaderGenerator) {

    companion object {}

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonPaypalInitializationRequest): JsonPaypalInitializationResponse {
        // For example, a template ending in /sessions/{accountLinkingSessionId} with param "abc"
        // becomes /sessions/abc; every occurrence of the placeholder is replaced.
        val request =
            createRequestBuilder()
                .url(
                    serviceUri.toString()
                        .replace(
                            "{accountLinkingSessionId}",
                            param.param
                        )
                )
                .put(
                    objectMapper.writeValueAsString(param.body)
                        .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                )
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. Long.MAX_VALUE puts no cap on the copied size.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // This is a var because a retry replaces it with the second reply.
            var parsedResponse =
                objectMapper.readValue(body.byteStream(), JsonPaypalInitializationResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs on the first reply's text even when parsing succeeded. Unknown
            // means no global handling is done.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                // The call is sent once more when the global error handling asks for a retry
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The built Request is reused, but a new Call is needed because each
                        // OkHttp Call can be executed only once.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse =
                            objectMapper.readValue(retryBody.byteStream(), JsonPaypalInitializationResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
