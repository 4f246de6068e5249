/*
 * Sends the document identifier in a GET request and returns the parsed DeleteAttachmentResponse.
 * execute checks and parses the first reply, then has globalErrorManager classify a copy of that
 * body. A SuccessWithRetry action sends the same request again, and its parsed reply replaces the
 * first. Timeouts and other IO errors are rethrown as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteAttachmentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class DeleteAttachmentDataSource : AbstractDataSource<String, DeleteAttachmentResponse>() {

    override fun execute(param: String): DeleteAttachmentResponse {
        val request = Request.Builder()
            .get()
            .url(
                buildBaseUrl()
                    .addQueryParameter("idDocument", param)
                    .build()
            )
            .build()

        // Null only before the first parse, which either assigns a value or throws, so the final
        // !! does not fail on a normal return.
        var response: DeleteAttachmentResponse? = null

        try {
            var networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse)

            // Read the response body before parsing.
            val bodyAsString = networkResponse.peekBody(Long.MAX_VALUE).string()

            // peekBody copied the body without consuming it, so the stream can still be read here;
            // a missing body or a null parse result both throw BnppEmptyResponseException.
            response = objectMapper.readValue(
                networkResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), DeleteAttachmentResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Manage global or SCA errors.
            val headerError = globalErrorManager.parseErrorType(bodyAsString)
            if (headerError !is ErrorType.Unknown) {
                // Get the right action to do.
                val action = globalErrorManager.handleError(headerError)
                when (action) {
                    // A new Call is built from the same Request because an OkHttp Call runs only
                    // once; the retried reply is not classified again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // If SCA response, then retry.
                        networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(networkResponse)
                        response = objectMapper.readValue(
                            networkResponse.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            DeleteAttachmentResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { // Do nothing.
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This must come before the IOException catch: SocketTimeoutException extends
            // IOException and would otherwise become a NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response!!
    }
}
