/*
 * Fetches consent redirect data with a GET and parses the JSON reply into a
 * JsonLyfPayApigeeConsentRedirectResponse. The request carries the caller's string as its
 * jwsApigee header, plus fixed media and channel headers. A copy of the body is classified by
 * globalErrorManager. If that leads to GlobalErrorAction.SuccessWithRetry, the same request is
 * sent once more and its parsed reply is returned instead; otherwise the first reply is returned.
 * Timeouts and other I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect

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

class ConsentRedirectDataSource : AbstractDataSource<String, JsonLyfPayApigeeConsentRedirectResponse>() {

    companion object {
        const val JWS_APIGEE_HEADER = "jwsApigee"
        const val MEDIA_HEADER = "media"
        const val MEDIA_HEADER_VALUE = "066"
        const val CHANNEL_HEADER = "Channel"
        const val CHANNEL_HEADER_VALUE = "007"
    }

    override fun execute(param: String): JsonLyfPayApigeeConsentRedirectResponse {
        val okHttpRequest =
            Request.Builder()
                .get()
                .setUri(serviceUri)
                .addHeader(JWS_APIGEE_HEADER, param)
                .addHeader(MEDIA_HEADER, MEDIA_HEADER_VALUE)
                .addHeader(CHANNEL_HEADER, CHANNEL_HEADER_VALUE)
                .build()
        return try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
            checkResponse(okHttpResponse)
            // The peeked copy must be taken before byteStream consumes the body, and it is used
            // only for error classification.
            val bodyString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // A missing body throws BnppEmptyResponseException. Malformed JSON fails inside
            // Jackson with an IOException subtype and is rethrown as DataSource.NetworkException.
            val responseBodyFirstCall: JsonLyfPayApigeeConsentRedirectResponse = okHttpResponse.body?.byteStream()
                ?.let { objectMapper.readValue(it, JsonLyfPayApigeeConsentRedirectResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)

            var tempResponse: JsonLyfPayApigeeConsentRedirectResponse = responseBodyFirstCall

            val errorType = globalErrorManager.parseErrorType(bodyString)
            if (errorType is ErrorType.Unknown) {
                tempResponse = responseBodyFirstCall
            } else {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // Only this action triggers the second call, and its reply is not classified
                    // again, so at most two requests go out.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Replay the request once and keep the new response
                        val okHttpResponseRetried = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
                        checkResponse(okHttpResponseRetried)
                        val responseBodyRetried: JsonLyfPayApigeeConsentRedirectResponse =
                            okHttpResponseRetried.body?.byteStream()
                                ?.let { objectMapper.readValue(it, JsonLyfPayApigeeConsentRedirectResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                        tempResponse = responseBodyRetried
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            tempResponse
        } catch (e: SocketTimeoutException) {
            // Timeouts must be caught before IOException, their supertype, so that they keep their
            // own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
