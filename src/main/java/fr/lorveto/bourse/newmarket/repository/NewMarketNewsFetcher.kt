/*
 * Fetches the market news with one JSON POST to the service URI and maps the reply to
 * JsonNewMarketNewsResponse. The first reply is used twice: a peeked copy of its text goes to the
 * global error manager, and its body stream is deserialized into the result. When the manager
 * finds an error type other than Unknown and answers SuccessWithRetry, the same request is sent
 * once more and that body replaces the result. Any other answer keeps the first result.
 */
package fr.lorveto.bourse.newmarket.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.IOException
import java.net.SocketTimeoutException

class NewMarketNewsFetcher : AbstractDataSource<Unit, JsonNewMarketNewsResponse>() {
    override fun execute(param: Unit): JsonNewMarketNewsResponse {
        val request = Request.Builder().setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        try {
            var call = FirebasePerfOkHttpClient.execute(client.newCall(request))

            // The body is checked before it is peeked or read.
            checkResponse(call)
            // peekBody copies the bytes without consuming the body, so the byteStream read just
            // below still sees the whole reply.
            val responseText = call.peekBody(Long.MAX_VALUE).string()
            // A reply with no body throws BnppEmptyResponseException named after this service
            // instead of returning null.
            var result: JsonNewMarketNewsResponse = call.body?.let {
                objectMapper.readValue(it.byteStream(), JsonNewMarketNewsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseText)
            if (errorType !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(errorType)
                when (globalErrorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same request, and its reply is not given to the
                        // error manager again, so this method makes at most two calls.
                        val execute2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(execute2)
                        result = execute2.body?.let { responseBody: ResponseBody ->
                            objectMapper.readValue(responseBody.byteStream(), JsonNewMarketNewsResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> Unit
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so it has to be caught first to be
            // reported as a timeout rather than a general network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
