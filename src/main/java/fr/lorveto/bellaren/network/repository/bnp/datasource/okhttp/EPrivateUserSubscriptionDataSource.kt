/*
 * Fetches the ePrivate user subscription with a GET to the configured service address and maps the
 * JSON reply to a JsonEPrivateUserSubscriptionResponse. Two fixed headers go with every call. The
 * reply is checked, kept as raw text for the global error manager, and parsed. When the manager
 * classifies an error and answers SuccessWithRetry, the request is sent once more and that parse
 * is returned. Network failures are rethrown as the data source's timeout and network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.eprivate.JsonEPrivateUserSubscriptionResponse
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source that gets the ePrivate user subscription.
 */
class EPrivateUserSubscriptionDataSource : AbstractDataSource<Unit, JsonEPrivateUserSubscriptionResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonEPrivateUserSubscriptionResponse {
        // addHeader appends rather than replaces, so these values are added next to any same-named
        // header already on the builder; both values are sent exactly as written.
        val request = Request.Builder()
            .setUri(serviceUri)
            .addHeader("Channel", "007")
            .addHeader("Media", "066")
            .get()
            .build()
        try {
            var okHttpResponse: Response
            val rawJson: String
            // Declared non-null, so the result is returned without a null assertion; every
            // assignment to it is guarded by the empty-response throw.
            var response: JsonEPrivateUserSubscriptionResponse
            okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(
                body.byteStream(),
                JsonEPrivateUserSubscriptionResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                // Any action other than SuccessWithRetry keeps the first parsed reply as the
                // result.
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(
                            body.byteStream(),
                            JsonEPrivateUserSubscriptionResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { }
                }
            }
            return response
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
