/*
 * Sends a consent confirmation as a POST with an empty body and parses the JSON reply into a
 * JsonLyfPayApigeeConsentConfirmationResponse. The request's two values and two fixed values go
 * out as headers. The reply body is read twice: once as a copy that globalErrorManager classifies,
 * and once as a stream for the object mapper. If the classification leads to
 * GlobalErrorAction.SuccessWithRetry, the same built request is sent a second time and that reply
 * replaces the first. Every other outcome keeps the first reply.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class ConsentConfirmationDataSource :
    AbstractDataSource<JsonLyfPayApigeeConsentConfirmationRequest, JsonLyfPayApigeeConsentConfirmationResponse>() {

    companion object {
        const val JWS_APIGEE_HEADER = "jwsApigee"
        const val SCA_VALIDATION_CODE_HEADER = "scaValidationCode"
        const val MEDIA_HEADER = "media"
        const val MEDIA_HEADER_VALUE = "066"
        const val CHANNEL_HEADER = "Channel"
        const val CHANNEL_HEADER_VALUE = "007"
    }

    override fun execute(param: JsonLyfPayApigeeConsentConfirmationRequest): JsonLyfPayApigeeConsentConfirmationResponse {
        val okHttpRequest =
            Request.Builder()
                .postEmptyBody()
                .setUri(serviceUri)
                .addHeader(JWS_APIGEE_HEADER, param.jwsApigee)
                .addHeader(SCA_VALIDATION_CODE_HEADER, param.scaValidationCode)
                .addHeader(MEDIA_HEADER, MEDIA_HEADER_VALUE)
                .addHeader(CHANNEL_HEADER, CHANNEL_HEADER_VALUE)
                .build()
        return try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
            checkResponse(okHttpResponse)
            // peekBody copies the whole body without consuming it, so it must run before
            // byteStream below, which consumes the body. Long.MAX_VALUE puts no limit on the size
            // of the copy.
            val bodyString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // A reply with no body throws BnppEmptyResponseException instead of returning. A body
            // that Jackson cannot map throws one of its IOException subtypes, which ends in the
            // IOException handler below.
            val responseBodyFirstCall: JsonLyfPayApigeeConsentConfirmationResponse =
                okHttpResponse.body?.byteStream()
                    ?.let { objectMapper.readValue(it, JsonLyfPayApigeeConsentConfirmationResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)

            var tempResponse: JsonLyfPayApigeeConsentConfirmationResponse = responseBodyFirstCall

            val errorType = globalErrorManager.parseErrorType(bodyString)
            if (errorType is ErrorType.Unknown) {
                tempResponse = responseBodyFirstCall
            } else {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The retried reply is parsed but not classified again, so at most two
                    // requests are sent per call.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Replay the request once and keep the new response
                        val okHttpResponseRetried = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
                        checkResponse(okHttpResponseRetried)
                        val responseBodyRetried: JsonLyfPayApigeeConsentConfirmationResponse =
                            okHttpResponseRetried.body?.byteStream()
                                ?.let { objectMapper.readValue(it, JsonLyfPayApigeeConsentConfirmationResponse::class.java) }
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
            // SocketTimeoutException is a subtype of IOException, so this handler must stay before
            // the IOException one, or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
