/*
 * Fetches the sca for an id with a request built by the base class, with "{scaId}" in the service
 * URI replaced by the parameter. The body is parsed into JsonAf90ScaResponse and also passed to
 * globalErrorManager to detect an error type. When handling that error returns SuccessWithRetry,
 * the identical request is sent a second time and its parsed body is returned in place of the
 * first. Socket timeouts become NetworkTimeoutException and other I/O failures become
 * NetworkException.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class Af90ScaDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<String, JsonAf90ScaResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: String): JsonAf90ScaResponse {
        val requestBuilder = createRequestBuilder()
        val url = serviceUri.toString()
            .replace("{scaId}", param)
        // No method is set on the builder, so OkHttp sends a GET.
        val request = requestBuilder.url(url).build()

        return try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream can still be read by
            // objectMapper two lines below. Calling string() on the body directly would use up
            // that stream.
            val jsonString = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            val jsonResponse = objectMapper.readValue(body.byteStream(), JsonAf90ScaResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Unknown means no error was recognised in the body text, and the first parsed
            // response is returned as it is.
            when (val scaErrorType = globalErrorManager.parseErrorType(jsonString)) {
                is ErrorType.Unknown -> jsonResponse
                else -> {
                    // Any action other than SuccessWithRetry keeps the first response.
                    when (globalErrorManager.handleError(scaErrorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Same request is sent once more and its body replaces the first one
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            // There is only one retry, and there is no fallback to the first
                            // response if the retry fails its check or has no body.
                            checkResponse(retryResponse)
                            val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                            objectMapper.readValue(retryBody.byteStream(), JsonAf90ScaResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> jsonResponse
                    }
                }
            }
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first.
            // Otherwise timeouts would be reported as plain NetworkException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
