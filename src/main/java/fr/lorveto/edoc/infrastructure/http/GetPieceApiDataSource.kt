/*
 * Downloads one piece of a collection as JSON, addressed by collection, type and piece ids, and
 * applies the same one-retry global error handling as the other APIM sources. The first reply is
 * deserialized and its peeked raw text is classified. A recognised error whose handling asks for a
 * retry triggers one resend, and that reply is returned. I/O failures leave as the data source's
 * timeout or generic network exceptions.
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

class GetPieceApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<GetPieceRequest, JsonGetPieceResponse>(apimMediaHeaderGenerator) {

    override fun getChannel(): String = "004"

    override fun execute(param: GetPieceRequest): JsonGetPieceResponse {
        // Builds idCollect/types/idType/pieces/idPiece under the service URI; for ids c1, t2 and
        // p3 the path ends with c1/types/t2/pieces/p3.
        val uri = serviceUri
            .buildUpon()
            .appendPath(param.idCollect)
            .appendPath("types")
            .appendPath(param.idType)
            .appendPath("pieces")
            .appendPath(param.idPiece)
            .build()

        val request = createRequestBuilder()
            .setUri(uri)
            .header("userId", param.iKpiPhysical)
            .get()
            .build()

        try {
            // Launch Request
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // Peeking leaves the body unread, so deserialization below still gets the full stream.
            var httpJsonedBody = response.peekBody(Long.MAX_VALUE).string()
            val firstResult = response.body?.byteStream()?.deserialize<JsonGetPieceResponse>()
                    ?: throw BnppEmptyResponseException(serviceName)

            // Handle first response with Global Error Manager
            globalErrorManager.parseErrorType(httpJsonedBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    // Any action other than SuccessWithRetry keeps firstResult, and the retry runs
                    // at most once.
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
            // Timeouts are matched first because SocketTimeoutException is itself an IOException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

}
