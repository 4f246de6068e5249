/*
 * Fetches the market news videos by posting the serialized parameter as JSON to the service URI,
 * then maps the reply to JsonNewMarketNewsVideoResponse. The global error manager reads the first
 * reply's text, while the same reply's body is deserialized into the result. If the manager sees a
 * type other than Unknown and answers SuccessWithRetry, the request is sent a second time and that
 * body becomes the result. Otherwise, the first result is kept.
 */
package fr.lorveto.bourse.newmarket.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bourse.newmarket.domain.JsonNewMarketNewsVideoResponse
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

class NewMarketNewsVideoFetcher : AbstractDataSource<Unit, JsonNewMarketNewsVideoResponse>() {
    override fun execute(param: Unit): JsonNewMarketNewsVideoResponse {
        val request = Request.Builder().setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

        try {
            var call = FirebasePerfOkHttpClient.execute(client.newCall(request))

            // The body is checked before it is peeked or read.
            checkResponse(call)
            // Peeking leaves the body unread, so the stream is still whole when it is deserialized
            // on the next step.
            val responseText = call.peekBody(Long.MAX_VALUE).string()
            // A missing body throws BnppEmptyResponseException carrying serviceName.
            var result: JsonNewMarketNewsVideoResponse = call.body?.let {
                objectMapper.readValue(it.byteStream(), JsonNewMarketNewsVideoResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseText)
            if (errorType !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(errorType)
                when (globalErrorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The second reply is deserialized without another error check, so at most
                        // two calls are made per execute.
                        val execute2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(execute2)
                        // A missing body on the retry also throws BnppEmptyResponseException,
                        // dropping the first result.
                        result = execute2.body?.let { responseBody: ResponseBody ->
                            objectMapper.readValue(responseBody.byteStream(), JsonNewMarketNewsVideoResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> Unit
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // This catch has to stay above the IOException one because SocketTimeoutException is a
            // subclass of IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
