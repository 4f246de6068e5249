/*
 * Posts a form naming one message to delete and returns the parsed DeleteMessageResponse. The
 * reply is checked, copied as text for globalErrorManager, then parsed from the stream. If the
 * classified error leads to SuccessWithRetry, the same form request is posted once more and that
 * parse is returned instead. Socket timeouts and other IO errors are rethrown as DataSource
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteMessageResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class DeleteMessageDataSource : AbstractDataSource<String, DeleteMessageResponse>() {

    override fun execute(param: String): DeleteMessageResponse {
        // buildFormBody comes from the base class; only the single identifier field is added here.
        val body = buildFormBody()
            // The field is indexed even for a single message.
            .add("fieldIdentifiant[0]", param)
            .build()
        // The Request is kept unchanged so the retry can post the identical form body through a
        // fresh Call.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(body)
            .build()

        var response: DeleteMessageResponse? = null

        try {
            var networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse)

            // Read the response body before parsing.
            val bodyAsString = networkResponse.peekBody(Long.MAX_VALUE).string()

            response = objectMapper.readValue(
                networkResponse.body?.byteStream()
                    ?: throw BnppEmptyResponseException(serviceName),
                DeleteMessageResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Manage global or SCA errors.
            val headerError = globalErrorManager.parseErrorType(bodyAsString)
            // Unknown means globalErrorManager found nothing to handle, so the first parsed
            // response stands.
            if (headerError !is ErrorType.Unknown) {
                // Get the right action to do.
                val action = globalErrorManager.handleError(headerError)
                when (action) {
                    // Only this action triggers the second call; every other action keeps the
                    // first response.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // If SCA response, then retry.
                        networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(networkResponse)
                        response = objectMapper.readValue(
                            networkResponse.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            DeleteMessageResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { // Do nothing.
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because a SocketTimeoutException is also an IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Non-null here: every path that reaches this line assigned response at the first parse.
        return response!!
    }
}
