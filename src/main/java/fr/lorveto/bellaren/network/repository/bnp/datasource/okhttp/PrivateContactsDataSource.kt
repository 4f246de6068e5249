/*
 * Fetches private contacts with a GET on serviceUri that carries fixed Channel and Media headers,
 * and returns the answer parsed as JsonEPrivateContactsResponse. The flow matches the sibling data
 * sources: checkResponse, a full peek of the body for globalErrorManager, parsing with
 * objectMapper, and one repeat of the same request when the manager answers SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

internal class PrivateContactsDataSource : AbstractDataSource<Unit, JsonEPrivateContactsResponse>() {

    override fun execute(param: Unit): JsonEPrivateContactsResponse {
        val request = with(Request.Builder()) {
            // Both header values are constant for every call. They stay on the retry, because the
            // retry reuses this request.
            setUri(serviceUri)
                .addHeader("Channel", "007")
                .addHeader("Media", "066")
                .get()
                .build()
        }

        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The peek must happen before byteStream is read, so that rawBody and the parsed
            // result come from the same answer.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val rawBody = peekBody.string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), JsonEPrivateContactsResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The call is made once more when the global error handling asks for a retry
            val errorType = globalErrorManager.parseErrorType(rawBody)
            // For ErrorType.Unknown no action is asked of globalErrorManager. For any other type
            // only SuccessWithRetry changes the outcome; every other action returns the first
            // result.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), JsonEPrivateContactsResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // A timeout becomes NetworkTimeoutException, and any other IOException becomes
            // NetworkException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object

}
