/*
 * Fetches PRC information for one agency identifier with an HTTP GET and maps the JSON body to
 * JsonPrcInfosResponse. execute wraps prcInfosFetch and turns timeouts and other I/O failures into
 * DataSource network exceptions. prcInfosFetch reads each body twice: once as a peeked string for
 * global error detection, and once as a stream for deserialization. When the global error manager
 * answers SuccessWithRetry, the same request is sent again and its entity replaces the first one.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class PrcInfosApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<IuoAddressElementRequest, JsonPrcInfosResponse>(apimMediaHeaderGenerator) {

    /**
     * SocketTimeoutException extends IOException, so it must be caught first; otherwise timeouts
     * would surface as NetworkException instead of NetworkTimeoutException.
     */
    override fun execute(param: IuoAddressElementRequest): JsonPrcInfosResponse =
        try {
            prcInfosFetch(param)
        } catch (socketTimeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(socketTimeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }

    private fun prcInfosFetch(param: IuoAddressElementRequest): JsonPrcInfosResponse {
        // The agency identifier is sent as the iuoAgency query parameter on the configured service
        // URI.
        val uri = serviceUri.buildUpon().appendQueryParameter("iuoAgency", param.iuoAddressElement)
            .build()
        val request = Request.Builder().setUri(uri).get().build()
        var response = client.newCall(request).execute()
        checkResponse(response)
        // peekBody buffers a copy without consuming the body, so it must run before byteStream is
        // read; the raw JSON then stays available for error parsing.
        val jsonReturn = response.peekBody(Long.MAX_VALUE).string()
        var entityReturn = response.body?.byteStream()?.let {
            objectMapper.readValue(it, JsonPrcInfosResponse::class.java)
        } ?: return throw BnppEmptyResponseException(serviceName)

        // The global error response may ask for the call to be replayed once
        val errorType = globalErrorManager.parseErrorType(jsonReturn)
        if (errorType !is ErrorType.Unknown) {
            // Only SuccessWithRetry triggers a second call; every other action keeps the entity
            // already parsed from the first response.
            when (globalErrorManager.handleError(errorType)) {
                GlobalErrorAction.SuccessWithRetry -> {
                    // The replayed response's error payload is not parsed again, and its body
                    // alone becomes the returned entity.
                    response = client.newCall(request).execute()
                    checkResponse(response)
                    entityReturn = response.body?.byteStream()?.let {
                        objectMapper.readValue(it, JsonPrcInfosResponse::class.java)
                    } ?: return throw BnppEmptyResponseException(serviceName)
                }
                else -> Unit
            }
        }

        return entityReturn

    }
}
