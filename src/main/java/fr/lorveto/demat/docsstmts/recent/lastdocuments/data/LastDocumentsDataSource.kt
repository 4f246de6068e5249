/*
 * Fetches the recent-documents payload with a single GET and deserializes it with Jackson. The
 * payload is also checked for a global error, which may cause the same request to be sent once
 * more and its body to replace the first result. Socket timeouts and other I/O failures become the
 * DataSource network exceptions that callers handle.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class LastDocumentsDataSource : AbstractDataSource<Unit, JsonDocsStmtsLastDocumentsResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonDocsStmtsLastDocumentsResponse {
        val request = Request
            .Builder()
            .setUri(serviceUri)
            .get()
            .build()

        return try {
            // The call runs through the Firebase Performance wrapper so the request is traced, and
            // checkResponse vets the HTTP response before the body is read.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody gives a buffered copy, so the body stream stays unread for the object
            // mapper below; the whole body is held in memory as a string.
            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()

            // A null body or a null mapping result both surface as BnppEmptyResponseException.
            var responseBody = objectMapper.readValue(
                response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                JsonDocsStmtsLastDocumentsResponse::class.java,
            ) ?: throw BnppEmptyResponseException(serviceName)

            // A global error in the payload may ask for the request to be replayed
            val type = globalErrorManager.parseErrorType(jsonResponse)
            if (type !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(type)) {
                    // Only this action triggers a replay; any other action keeps the first parsed
                    // body.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        responseBody = objectMapper.readValue(
                            retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            JsonDocsStmtsLastDocumentsResponse::class.java,
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }

            // This is either the first body or, after a retry, the replayed one.
            responseBody
        } catch (e: SocketTimeoutException) {
            // This catch must stay above the IOException one, since SocketTimeoutException is an
            // IOException subclass and would otherwise be reported as a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
