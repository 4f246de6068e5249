/*
 * Reads the received-messages list with a plain GET and maps the JSON reply to
 * BmmRecupMsgRecuResponse. After the first parse, the raw body text is passed to
 * globalErrorManager; a SuccessWithRetry action sends the same request once more and returns that
 * reply instead. Empty bodies raise BnppEmptyResponseException, and I/O failures become DataSource
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class RecupMsgRecuDataSource : AbstractDataSource<Unit, BmmRecupMsgRecuResponse>() {
    override fun execute(param: Unit): BmmRecupMsgRecuResponse {
        // The Unit parameter carries nothing, so every call sends the same request to serviceUri.
        val httpRequest = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

            checkResponse(httpResponse = httpResponse)

            // Reading a peeked copy leaves the body stream unread for the mapper.
            val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

            var typedResponse: BmmRecupMsgRecuResponse = objectMapper.readValue(httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), BmmRecupMsgRecuResponse::class.java) ?: run {
                throw BnppEmptyResponseException(serviceName)
            }

            val serverException = globalErrorManager.parseErrorType(stringResponse)

            // Only a recognised error type goes to handleError; actions other than
            // SuccessWithRetry keep the first response.
            if (serverException !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(serverException)) {
                    // The request is replayed once and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val typedResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

                        checkResponse(httpResponse = typedResponse2)

                        typedResponse = objectMapper.readValue(typedResponse2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), BmmRecupMsgRecuResponse::class.java) ?: run {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> { }
                }
            }

            return typedResponse
        } catch (e: SocketTimeoutException) {
            // This catch comes before the IOException catch because a timeout is itself an
            // IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
