/*
 * Sends one consent validation PUT and turns its reply into JsonClientValidateConsentResponseData.
 * execute builds the request and then runs it through sendRequest, which wraps the shared client's
 * call in Firebase Performance monitoring. The request URL has the session id filled in, the JSON
 * body holds the SCA id, and two fixed headers are added. After checkResponse, the body is parsed
 * and its text is also given to globalErrorManager; a SuccessWithRetry answer resends the same
 * request once, and that reply replaces the first result. Timeouts, other I/O errors and
 * OkHttpError are each rethrown as a distinct exception type.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.util.readValueOrNull
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ValidateConsentDataSource : AbstractDataSource<LyfPayApigeeValidationParam, JsonClientValidateConsentResponseData>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: LyfPayApigeeValidationParam): JsonClientValidateConsentResponseData {
        val request: Request = buildRequest(param)
        return sendRequest(request)
    }

    /**
     * serviceUri must contain the literal {clientProvisioningSessionId} placeholder; if it does
     * not, the URL is sent unchanged.
     */
    fun buildRequest(param: LyfPayApigeeValidationParam): Request = Request.Builder()
        .put(buildRequestBody(param.lyfPayScaId))
        .url(replaceSessionId(serviceUri.toString(), param.clientProvisioningSessionId))
        .addHeader("media", MEDIA)
        .addHeader("Channel", CHANNEL)
        .build()

    fun buildRequestBody(lyfPayScaId: String): RequestBody {
        val requestBodyData =
            LyfPayValidateConsentRequestData(lyfPayScaId = lyfPayScaId)
        // For example, the SCA id "abc" is serialized to {"scaId":"abc"} and sent with the JSON
        // media type.
        return objectMapper.writeValueAsString(requestBodyData).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
    }

    @Throws(BnppEmptyResponseException::class)
    fun sendRequest(request: Request): JsonClientValidateConsentResponseData {
        return try {
            try {
                // The inner try turns I/O failures into DataSource exceptions, and the outer try
                // turns any OkHttpError raised inside into ApimValidationDataSourceException.
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

                checkResponse(response)

                // peekBody copies the body without consuming it, so objectMapper can still read
                // the stream below; Long.MAX_VALUE removes the size limit on the copy.
                val stringFromResponse = response.peekBody(Long.MAX_VALUE).string()
                // A missing body and a null parse result both end as BnppEmptyResponseException.
                var data = objectMapper.readValue(
                    response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                    JsonClientValidateConsentResponseData::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

                // Only an error type other than ErrorType.Unknown is passed to handleError;
                // otherwise the first parse is returned as it is.
                val error = globalErrorManager.parseErrorType(stringFromResponse)
                if (error !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(error)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same Request through a new call; its body is
                            // not passed to parseErrorType, so at most one retry happens.
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            data = objectMapper.readValue(
                                retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                JsonClientValidateConsentResponseData::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                data
            } catch (io: SocketTimeoutException) {
                // SocketTimeoutException is a subclass of IOException, so it must be caught first
                // or timeouts would become a plain NetworkException.
                throw DataSource.NetworkTimeoutException(io)
            } catch (io: IOException) {
                throw DataSource.NetworkException(io)
            }
        } catch (e: OkHttpError) {
            // errorData is nullable, and the exception accepts a null failure, so the HTTP status
            // is kept even without a parsed body.
            val errorData = objectMapper.readValueOrNull(
                e.responseBodyInputStream,
                ApimValidationDataSourceErrorData::class.java
            )
            throw ApimValidationDataSourceException(e.httpErrorCode, errorData)
        }
    }

    /**
     * Every occurrence of the placeholder is replaced, without encoding:
     * "…/sessions/{clientProvisioningSessionId}/consent" with "s1" becomes
     * "…/sessions/s1/consent".
     */
    fun replaceSessionId(originalUrl: String, sessionId: String): String =
        originalUrl.replace("{clientProvisioningSessionId}", sessionId)

    companion object {
        // Sent as the media and Channel header values on every request built by buildRequest.
        private const val MEDIA = "066"
        private const val CHANNEL = "007"
    }
}
