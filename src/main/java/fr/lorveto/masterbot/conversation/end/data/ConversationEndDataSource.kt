/*
 * Sends the request that closes a conversation and reacts to a global error signalled in the
 * reply. The conversation id is put into the service URI and an empty-body POST runs through the
 * Firebase-traced OkHttp client. The body is read twice: once as raw text for error parsing and
 * once through the object mapper. A recognised error whose action is a retry causes one resend of
 * the same request.
 */
package fr.lorveto.masterbot.conversation.end.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ConversationEndDataSource : AbstractDataSource<String, Unit>() {

    override fun execute(param: String) = sendConversationEndRequest(param)

    private fun sendConversationEndRequest(conversationId: String) {
        val request = Request.Builder()
                .url(serviceUri.toString()
                        .replace(CONVERSATION_ID, conversationId))
                .postEmptyBody()
                .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream is still readable just
            // below.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()

            (response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream().let { stream ->
                objectMapper.readValue(stream, Unit::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
            }

            // Unknown means no global error was found in the raw body. Any other type goes to the
            // error manager, and only SuccessWithRetry resends the request, once; the retry's
            // reply is not parsed for errors again.
            val errorType = globalErrorManager.parseErrorType(rawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val responseRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(responseRetry)
                        (responseRetry.body ?: throw BnppEmptyResponseException(serviceName)).byteStream().let { stream ->
                            objectMapper.readValue(stream, Unit::class.java)
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay first
            // for timeouts to be reported separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        /**
         * Placeholder in the service URI that is replaced by the conversation id.
         */
        const val CONVERSATION_ID = "{conversationId}"
    }
}
