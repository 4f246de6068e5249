/*
 * Fetches one offer with an HTTP GET and returns it parsed as JsonMobileoOffer. execute puts the
 * offer id into the service URI, adds a Media header, sends the call through the Firebase
 * performance wrapper and parses the body with the inherited objectMapper. A peeked copy of the
 * body goes to globalErrorManager. If that copy shows a known error and the handler answers
 * SuccessWithRetry, the same request is sent once more and its parsed result replaces the first.
 * Socket timeouts and other IO failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.mobileo.offer.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class OkHttpOfferDataSource(
    private val mediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonMobileoOffer>(
    mediaHeaderGenerator
) {

    override fun getChannel() = "012"

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonMobileoOffer {
        val offerId = "12000000014007424"
        // If serviceUri has no "{offerId}" placeholder, the URL comes back unchanged.
        val urlOffer = UrlBuilder.buildUrl(serviceUri.toString(), offerId)

        val request = Request.Builder().url(urlOffer)
            .addHeader("Media", mediaHeaderGenerator.getAppCode())
            .get()
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the content without consuming it, so the stream read below still
            // sees the whole body. The peek must happen before that read.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            val parsedResponse: JsonMobileoOffer? =
                objectMapper.readValue(body.byteStream(), JsonMobileoOffer::class.java)
            // This is a var because a retry may overwrite it. A null from Jackson, for example a
            // literal null JSON body, becomes BnppEmptyResponseException.
            var callResponse: JsonMobileoOffer = parsedResponse ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs only after parsing succeeded, so an unparsable body throws
            // first. Jackson parse errors are IOExceptions and end up as NetworkException.
            val errorType = globalErrorManager.parseErrorType(rawBody)

            // If there is a global error detected
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)

                when (action) {
                    // The retried response is not checked for global errors again, so at most two
                    // requests are sent. A failure on the retry propagates instead of falling back
                    // to the first result.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Make a second attempt and keep its result
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        val retryParsedResponse: JsonMobileoOffer? =
                            objectMapper.readValue(retryBody.byteStream(), JsonMobileoOffer::class.java)
                        callResponse = retryParsedResponse ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing - keep original response
                    }
                }
            }

            return callResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (ioe: IOException) {
            throw DataSource.NetworkException(ioe)
        }
    }

    object UrlBuilder {
        fun buildUrl(originalUrl: String, offerId: String): String {
            // Every occurrence is substituted, for example "/offers/{offerId}" with "42" gives
            // "/offers/42".
            val newUrl: String = originalUrl.replace("{offerId}", offerId)
            return newUrl
        }
    }

    companion object {}
}
