/*
 * Fetches the sent messages with a GET on serviceUri and returns them as a
 * BmmRecupMsgEnvoyeResponse. The reply is checked, copied as text for globalErrorManager and
 * parsed. A SuccessWithRetry action repeats the GET once, and the second parse wins. Timeouts and
 * other IO failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class SentMessagesDataSource :
    AbstractDataSource<Unit, BmmRecupMsgEnvoyeResponse>() {

    /**
     * param is Unit: the request takes no input, so every call sends the same GET.
     */
    override fun execute(param: Unit): BmmRecupMsgEnvoyeResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        // The first parse either assigns a non-null value or throws, which keeps the closing !!
        // from failing.
        var response: BmmRecupMsgEnvoyeResponse? = null

        try {
            var networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse)

            // Read the response body before parsing.
            val bodyAsString = networkResponse.peekBody(Long.MAX_VALUE).string()

            // Parsing reads the live stream, which peekBody left unconsumed; a null body or a null
            // parse result throws BnppEmptyResponseException.
            response = objectMapper.readValue(
                networkResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), BmmRecupMsgEnvoyeResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Manage global or SCA errors.
            val headerError = globalErrorManager.parseErrorType(bodyAsString)
            if (headerError !is ErrorType.Unknown) {
                // Get the right action to do.
                val action = globalErrorManager.handleError(headerError)
                when (action) {
                    // Repeating the call needs a new Call from client, because an executed OkHttp
                    // Call cannot run twice.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Call the same API again.
                        networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(networkResponse)
                        response = objectMapper.readValue(
                            networkResponse.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            BmmRecupMsgEnvoyeResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { // Do nothing.
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Kept ahead of the IOException catch, since a timeout is an IOException subclass.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response!!
    }
}
