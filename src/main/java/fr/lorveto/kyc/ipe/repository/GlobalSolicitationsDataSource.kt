/*
 * Sends a global solicitations request as a JSON POST over OkHttp and parses the reply into the
 * response type. The raw body is also given to the shared global error manager. If that manager
 * asks for a retry, the same request is sent once more and that parse replaces the first. I/O
 * failures are rethrown as the data source's network exceptions, with timeouts kept distinct.
 */
package fr.lorveto.kyc.ipe.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Data source which gets global data from the server
 */
class GlobalSolicitationsDataSource : AbstractDataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse>() {
    override fun execute(param: JsonGetGlobalSolicitationsRequest): JsonGetGlobalSolicitationsResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            var response: okhttp3.Response = client.newCall(request).execute()

            checkResponse(response)

            // peekBody copies the body without consuming it, so this text is still available for
            // error parsing after the mapper reads the stream below.
            val responseBodyAsString = response.peekBody(Long.MAX_VALUE).string()

            // A missing body raises an empty response exception instead of yielding null.
            var result = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonGetGlobalSolicitationsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseBodyAsString)

            // Unknown means no recognised global error was found, so the first parsed result is
            // returned as is.
            if (errorType !is ErrorType.Unknown) {
                when(globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its parsed body becomes the returned result.
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        result = response.body?.let {
                                objectMapper.readValue(it.byteStream(), JsonGetGlobalSolicitationsResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return result

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // reach the distinct timeout exception.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
