/*
 * Fetches the savings synthesis over HTTP and parses the JSON body into a
 * JsonHubSavingSynthesisResponse, while the shared global error manager inspects the same body.
 * execute sends one GET request, validates it with checkResponse, copies the body text for error
 * parsing, then deserializes the original stream. When the error manager answers SuccessWithRetry,
 * the same request is sent once more and its parsed body replaces the first one. I/O failures are
 * rewrapped as DataSource exceptions.
 */
package fr.lorveto.hubsaving.synthesis.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class HubSavingSynthesisDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonHubSavingSynthesisResponse>(apimMediaHeaderGenerator) {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonHubSavingSynthesisResponse {
        val request = createRequestBuilder()
            .addHeader("Accept", "application/json")
            .url(serviceUri.toString())
            .get()
            .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Reads a copy of the whole body before readValue consumes the stream, so the same
            // JSON can still be given to parseErrorType afterwards.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()
            // A missing body and a null parse result both end in BnppEmptyResponseException.
            var jsonResponse = objectMapper.readValue(
                (response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                JsonHubSavingSynthesisResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(peekBody)

            if (errorType !is ErrorType.Unknown) {
                val globalError = globalErrorManager.handleError(errorType)
                when (globalError) {
                    // The request is sent once more when the global error handler asks for a retry
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry runs at most once, and its body is not passed to
                        // parseErrorType again.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        jsonResponse = objectMapper.readValue(
                            (response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(),
                            JsonHubSavingSynthesisResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return jsonResponse
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object
}
