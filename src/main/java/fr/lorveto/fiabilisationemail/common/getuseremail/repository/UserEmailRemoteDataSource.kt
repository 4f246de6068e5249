/*
 * POSTs the JSON-serialized request to the service URI through the Firebase Performance OkHttp
 * wrapper and deserializes the reply into JsonGetUserEmailDataResponse. The raw reply text also
 * goes to the global error manager. A SuccessWithRetry outcome resends the request once and
 * returns that reply instead. Timeouts and other I/O failures are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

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
import okhttp3.RequestBody.Companion.toRequestBody

class UserEmailRemoteDataSource : AbstractDataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse>() {
    override fun execute(param: BodyRequestGetUserData): JsonGetUserEmailDataResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)

        val jsonRequest = objectMapper.writeValueAsString(param)
        val request = requestBuilder
            .post(jsonRequest.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body text without consuming it, so the stream read just below is
            // still available; this text feeds only the global error parser.
            val responseBodyContent = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // Declared var because a SuccessWithRetry outcome replaces it with the parsed retry
            // response.
            var responseData: JsonGetUserEmailDataResponse = objectMapper.readValue(
                body.byteStream(),
                JsonGetUserEmailDataResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Gestionnaire d'erreur global si il y en a une.
            val globalErrorType = globalErrorManager.parseErrorType(responseBodyContent)

            // When parseErrorType yields Unknown, error handling is skipped and the first parsed
            // response is returned.
            if (globalErrorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(globalErrorType)) {
                    // The same request is sent once more, and the retry's body is not passed to
                    // the global error parser, so at most two calls are made.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // In case of successWithRetry we want to retry ONE time only, so we execute the call again
                        val successWithRetryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(successWithRetryResponse)

                        val successWithRetryBody = successWithRetryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        responseData = objectMapper.readValue(
                            successWithRetryBody.byteStream(),
                            JsonGetUserEmailDataResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return responseData
        } catch (cause: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(cause)
        } catch (cause: IOException) {
            throw DataSource.NetworkException(cause)
        }
    }
}
