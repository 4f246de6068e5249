/*
 * Fetches an ATM status for one agency code through the APIM data source. It builds a GET request
 * whose URI comes from AgencyCodeUrlBuilder, sends it through the Firebase-instrumented OkHttp
 * client and parses the JSON body into JsonAtmStatusResponse. A copy of the raw body goes to
 * globalErrorManager. When that manager reports a known error type and its handling answers
 * SuccessWithRetry, the same request is sent once more and the second parsed body replaces the
 * first.
 */
package fr.lorveto.atmfinder.status.infrastructure

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class AtmStatusDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<String, JsonAtmStatusResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonAtmStatusResponse {
        val request = createRequestBuilder()
            .setUri(
                Uri.parse(
                    AgencyCodeUrlBuilder.build(serviceUri.toString(), param)
                )
            )
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so objectMapper can still read the
            // real stream below; with Long.MAX_VALUE the whole body is buffered.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            val parsedResponse = objectMapper.readValue(body.byteStream(), JsonAtmStatusResponse::class.java)
            var actualBody = parsedResponse ?: throw BnppEmptyResponseException(serviceName)
            // An Unknown error type means the first parsed body is returned as it is.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                    //retry request
                    val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    // The retry happens only once, and its raw body is not passed back to the
                    // error manager.
                    checkResponse(retryResponse)
                    val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    val retryParsedResponse =
                        objectMapper.readValue(retryBody.byteStream(), JsonAtmStatusResponse::class.java)
                    actualBody = retryParsedResponse ?: throw BnppEmptyResponseException(serviceName)
                }
            }
            actualBody

        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so its catch must come first or timeouts
            // would be wrapped as plain NetworkException.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }
}
