/*
 * Posts a conversation-init request as JSON and returns the parsed reply. If the global error
 * handler asks for it, the call is replayed once. The param is serialized with the inherited
 * objectMapper and sent via FirebasePerfOkHttpClient on the inherited client. The raw body is
 * peeked so it can be both parsed as the response and scanned for a global error. Socket timeouts
 * and other I/O failures surface as DataSource network exceptions.
 */
package fr.lorveto.masterbot.conversation.init.data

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

class ConversationInitNetworkDataSource : AbstractDataSource<JsonMasterbotConversationInitRequest, JsonMasterbotConversationInitResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonMasterbotConversationInitRequest): JsonMasterbotConversationInitResponse {
        val requestUrl = serviceUri
        // Built once, so a replay resends the same serialized param.
        val request = Request.Builder().setUri(requestUrl)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody buffers a copy without consuming the body, so body.byteStream() below can
            // still be read; Long.MAX_VALUE puts no cap on the copy's size.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var parsedResponse: JsonMasterbotConversationInitResponse = objectMapper.readValue(body.byteStream(), JsonMasterbotConversationInitResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // Scanned from the peeked copy because the real stream has already been consumed by
            // the parse above.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                // The global error handling may ask for the call to be replayed once
                when (globalErrorManager.handleError(errorType)) {
                    // Only this outcome triggers a second call. Its reply replaces the first parse
                    // and is not scanned for errors again, so there is at most one replay.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), JsonMasterbotConversationInitResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
