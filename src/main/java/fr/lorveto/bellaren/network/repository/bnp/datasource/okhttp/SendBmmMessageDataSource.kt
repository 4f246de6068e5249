/*
 * Sends a new message: the message fields are URL-encoded where text is free-form, attachments are
 * mapped to parameter objects, and the resulting JsonBmmSendMessage is POSTed as JSON to
 * serviceUri. The response is passed to checkResponse and read into BmmSendMsgResponse, while its
 * raw text goes to globalErrorManager; a recognised error handled with SuccessWithRetry resends
 * the same request once and keeps the second reply. Timeouts become NetworkTimeoutException and
 * other I/O failures NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.contact.Attachment
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.bellaren.network.model.bnp.bmm.JsonBmmSendMessage
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmEnvoiMsgAttachmentParam
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmSendMsgResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.URLEncoder

internal class SendBmmMessageDataSource : AbstractDataSource<NewMessage, BmmSendMsgResponse>() {

    /**
     * Form encoding turns spaces into "+" and non-ASCII into UTF-8 percent escapes, e.g. "Bonjour
     * à vous" becomes "Bonjour+%C3%A0+vous"; null stays null rather than becoming an empty string.
     */
    private fun String?.urlEncode(): String? {
        if (this == null) {
            return null
        } else {
            return try {
                URLEncoder.encode(this, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // The one-argument encode uses the platform default encoding instead of UTF-8.
                URLEncoder.encode(this)
            }
        }
    }

    /**
     * One parameter object per attachment, in the same order; an empty list gives an empty list.
     */
    private fun List<Attachment>.toAttachmentParams() = map {
        BmmEnvoiMsgAttachmentParam().apply {
            id = it.id
            nomFichier = it.name
            format = it.format
            taille = it.weight
        }
    }

    @Suppress("ThrowsCount")
    override fun execute(param: NewMessage): BmmSendMsgResponse {
        // Only the body, theme label and subject are URL-encoded; ids and attachment fields are
        // sent as they are, and a null recipient or theme leaves its id null.
        val jsonBmmSendMessage = JsonBmmSendMessage(
            receiverId = param.recipient?.id,
            themeId = param.theme?.id,
            content = param.body.urlEncode(),
            libelleTheme = param.theme?.label.urlEncode(),
            messageObject = param.subject.urlEncode(),
            attachment = param.attachments.toAttachmentParams(),
        )
        val httpRequest = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(jsonBmmSendMessage).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // A var because the retry branch may replace the first parsed response.
        var response: BmmSendMsgResponse
        try {
            val httpCall = client.newCall(httpRequest)
            val httpResponse = FirebasePerfOkHttpClient.execute(httpCall)
            checkResponse(httpResponse)
            // Peeking keeps the body unconsumed for the deserialization below while giving the
            // error manager the raw text.
            val stringBody = httpResponse.peekBody(Long.MAX_VALUE).string()
            response = objectMapper.readValue<BmmSendMsgResponse>(
                httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                BmmSendMsgResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown means no recognised global error, so the first response is
            // returned.
            globalErrorManager.parseErrorType(stringBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The same Request is reused in a new Call since a Call runs once; the
                            // second reply is not checked for errors again, so the message is
                            // resent at most once.
                            val newHttpCall = client.newCall(httpRequest)
                            val newHttpResponse = FirebasePerfOkHttpClient.execute(newHttpCall)
                            checkResponse(newHttpResponse)
                            response = objectMapper.readValue<BmmSendMsgResponse>(
                                newHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                BmmSendMsgResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // Placed before the IOException catch because SocketTimeoutException is an
            // IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return response
    }

}
