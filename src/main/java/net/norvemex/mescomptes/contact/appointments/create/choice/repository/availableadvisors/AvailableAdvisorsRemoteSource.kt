/*
 * Posts the request, serialized as JSON, to the service URI through FirebasePerfOkHttpClient and
 * parses the reply body into an AvailableAdvisorsResponse. A copy of the raw body goes to
 * globalErrorManager. When a recognized error type is handled with SuccessWithRetry, the same
 * request is sent once more, and its parsed body replaces the first result. Socket timeouts become
 * DataSource.NetworkTimeoutException, and other IOExceptions become DataSource.NetworkException.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Custom implementation of DataSource api requests for get Available Advisors request
 */
class AvailableAdvisorsRemoteSource :
    AbstractDataSource<JsonGetAvailableAdvisorsRequest, AvailableAdvisorsResponse>() {

    override fun execute(param: JsonGetAvailableAdvisorsRequest): AvailableAdvisorsResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val json: String = objectMapper.writeValueAsString(param)
        val request = requestBuilder.post(json.toRequestBody(JSON_MEDIA_TYPE)).build()
        // Declared var because a SuccessWithRetry outcome replaces the first parsed result.
        var response: AvailableAdvisorsResponse
        try {
            val currentCall = client.newCall(request)
            // perform HTTP performance tracker with Firebase
            val rawResponse = FirebasePerfOkHttpClient.execute(currentCall)
            checkResponse(rawResponse)
            // Peeks a copy of the whole body before byteStream consumes it below, so the error
            // check can still read the text.
            val bodyString: String = rawResponse.peekBody(Long.MAX_VALUE).string()
            val body = rawResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(body.byteStream(), AvailableAdvisorsResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Check service state for retry response
            when (val errorType = globalErrorManager.parseErrorType(bodyString)) {
                is ErrorType.Unknown -> {}
                else -> when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A fresh Call is built from the same request because an OkHttp Call runs
                        // only once, and this retry's body is not checked for errors again.
                        val newRawResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(newRawResponse)
                        val newBody = newRawResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            newBody.byteStream(),
                            AvailableAdvisorsResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because SocketTimeoutException is a subclass of it, so in
            // the reverse order timeouts would map to NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return response
    }
}
