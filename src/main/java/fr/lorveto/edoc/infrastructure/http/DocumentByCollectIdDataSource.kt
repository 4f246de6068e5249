/*
 * Fetches the documents of one collection by GET and deserializes the JSON reply, passing the raw
 * body through the global error manager first. The request is sent once. If the manager maps a
 * recognised error to a retry action, the identical request is sent again and that second reply is
 * returned instead of the first. Timeouts and other I/O failures are rewrapped as the data
 * source's network exceptions.
 */
package fr.lorveto.edoc.infrastructure.http

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class DocumentByCollectIdDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<DocumentByCollectIdRequest, JsonDocumentByCollectIdResponse>(
    apimMediaHeaderGenerator
) {

    override fun getChannel(): String = "004"

    override fun execute(param: DocumentByCollectIdRequest): JsonDocumentByCollectIdResponse {
        // Appends idCollect as a single path segment to the configured service URI, so an id of
        // "abc" gives a path ending in /abc.
        val uri = serviceUri
            .buildUpon()
            .appendPath(param.idCollect)
            .build()

        val request = createRequestBuilder()
            .setUri(uri)
            .header("UserId", param.iKpiPhysical)
            .get()
            .build()

        try {
            // Launch Request
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the same stream can still be
            // deserialized on the next line.
            val httpJsonedBody = response.peekBody(Long.MAX_VALUE).string()
            val firstResult = response.body?.byteStream()?.deserialize<JsonDocumentByCollectIdResponse>()
                    ?: throw BnppEmptyResponseException(serviceName)

            // Handle first response with Global Error Manager
            globalErrorManager.parseErrorType(httpJsonedBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    // Only SuccessWithRetry replaces the result; the retried reply is checked but
                    // not examined again by the error manager.
                    when (globalErrorManager.handleError(errorType) ) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            return response.body?.byteStream()?.deserialize()
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit // otherwise we take the first response
                    }
                }
            }
            return firstResult
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is caught before IOException because it is a subclass; in the
            // reverse order it would become a plain network exception.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

}
