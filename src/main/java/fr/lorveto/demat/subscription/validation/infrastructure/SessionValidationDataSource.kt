/*
 * Posts a session as JSON to the service URI and reads back a DummyResponse. After the first call,
 * the raw body is checked by the inherited globalErrorManager. If that body maps to a known error
 * whose handling yields SuccessWithRetry, the same request is sent exactly once more and its
 * response replaces the first. Timeouts and other I/O failures are rethrown as DataSource
 * exception types.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.demat.subscription.session.infrastructure.Session
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.IOException
import java.net.SocketTimeoutException

class SessionValidationDataSource : AbstractDataSource<Session, DummyResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Session): DummyResponse {

        val requestBuilder = Request.Builder().setUri(serviceUri)

        // serialized attributes
        val trackingEntityJson = objectMapper.writeValueAsString(param)

        // The POST body is the Jackson serialization of the whole Session, sent with
        // JSON_MEDIA_TYPE.
        val request: Request = requestBuilder
                .post(trackingEntityJson.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            // The response is checked before any of its body is read.
            checkResponse(response)

            // peekBody copies the body without consuming it, so byteStream below can still read
            // it. Long.MAX_VALUE lifts the size cap, so the whole body is held in memory.
            val rawString = response.peekBody(Long.MAX_VALUE).string()

            val responseBody: ResponseBody = response.body
                    ?: throw BnppEmptyResponseException(serviceName)

            // Declared var because the retry branch may replace it.
            var responseContent: DummyResponse =
                    objectMapper.readValue(responseBody.byteStream(), DummyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)

            // The error check runs on the text captured by peekBody, which is independent of
            // whether deserialization succeeded.
            val result = globalErrorManager.parseErrorType(rawString)
            if (result !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(result)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the immutable Request. Its body goes through
                        // checkResponse and deserialization but is not passed to parseErrorType
                        // again, so at most one retry happens.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryResponseBody: ResponseBody = retryResponse.body
                                ?: throw BnppEmptyResponseException(serviceName)
                        responseContent = objectMapper.readValue(retryResponseBody.byteStream(), DummyResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return responseContent
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
