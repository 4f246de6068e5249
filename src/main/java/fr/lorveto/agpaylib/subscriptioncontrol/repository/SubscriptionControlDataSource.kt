/*
 * Performs the subscription-control call. It posts a fixed product and offer as JSON to the
 * service URI, then maps the reply to JsonSubscriptionControlResponse. The body is first read as
 * raw text so the shared global error manager can check it for a domain error. Only a
 * SuccessWithRetry action triggers a second, identical request, whose body is mapped and returned
 * directly. Socket timeouts and other I/O failures are rethrown as the DataSource timeout and
 * network exceptions.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class SubscriptionControlDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonSubscriptionControlResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: Unit): JsonSubscriptionControlResponse {
        // Fixed product and offer identifiers for the subscription check
        val jsonRequest = JsonSubscriptionControlRequest("PRO-0000000000144", "OFF-0000000000165")
        val request: Request =
            createRequestBuilder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(jsonRequest).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        val response: JsonSubscriptionControlResponse
        try {
            var okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            // peekBody copies up to Long.MAX_VALUE bytes without consuming the body. The same body
            // can therefore still be streamed into Jackson further down.
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            val okHttpResponseBody = okHttpResponse.body
                ?: throw BnppEmptyResponseException(serviceName)

            //Domain error check
            val error: ErrorType = globalErrorManager.parseErrorType(rawJson)
            // ErrorType.Unknown skips error handling and goes straight to normal mapping. Any
            // other type is handed to handleError, which returns the action to take.
            if(error !is ErrorType.Unknown) {
                val errorAction: GlobalErrorAction = globalErrorManager.handleError(error)

                when(errorAction) {
                    // The retry sends the same request object again and returns its mapped body,
                    // with no domain error check on that second reply. Any other action falls
                    // through and maps the first body.
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(okHttpResponse)
                        val retryResponseBody = okHttpResponse.body
                            ?: throw BnppEmptyResponseException(serviceName)
                        return objectMapper.readValue(retryResponseBody.byteStream(), JsonSubscriptionControlResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        //Nothing to do
                    }
                }
            }
            // Mapped only after the domain error check, since an error payload lacks the response
            // fields.
            response = objectMapper.readValue(okHttpResponseBody.byteStream(), JsonSubscriptionControlResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

        } catch (ex: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first.
            // That way it maps to the timeout exception rather than the generic network one.
            throw DataSource.NetworkTimeoutException(ex)
        } catch (ex: IOException) {
            throw DataSource.NetworkException(ex)
        }

        return response
    }

    companion object {}
}
