/*
 * Fetches the authentication error-message table as a String-to-String map with one GET request to
 * serviceUri. The request carries no part of param; ErrorMessageRepository does the lookup by key.
 * The body is read twice: a peeked copy goes to globalErrorManager and the stream is parsed by
 * objectMapper. If the global error handler answers SuccessWithRetry, the same request is sent
 * once more and its map replaces the first one. Socket timeouts and other I/O failures are
 * rethrown as the DataSource network exception types.
 */
package fr.lorveto.authentication.caserror.repository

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

class ErrorMessageFetcher : AbstractDataSource<String, Map<String, String>>() {

    override fun execute(param: String): Map<String, String> {
        var errorResponse: Map<String, String>
        // The request is built once, and the retry below sends the same request again.
        val request = Request.Builder().setUri(serviceUri).get().build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies up to Long.MAX_VALUE bytes without consuming the body, so
            // byteStream() below can still read it in full.
            val responseString = response.peekBody(Long.MAX_VALUE).string()

            // A missing body, or a body that parses to JSON null, raises
            // BnppEmptyResponseException; the cast does not check that keys and values are
            // strings.
            errorResponse = objectMapper.readValue((response.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), Map::class.java) as Map<String,String>?
                    ?: throw BnppEmptyResponseException(serviceName)

            // A global error in the response may ask for the request to be sent again
            val errorType = globalErrorManager.parseErrorType(responseString)
            // An Unknown error type skips the global error handling and keeps the first map.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry's body is not scanned for global errors again, so there is at
                        // most one retry per call.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        errorResponse = objectMapper.readValue((retryResponse.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), Map::class.java) as Map<String,String>?
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must come first or timeouts
            // would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }



        return errorResponse
    }
}
