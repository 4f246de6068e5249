package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Fetches the conditions template with a GET on the service URI.
 */
internal class ConditionsDataSource :
        AbstractDataSource<Unit, JsonMobileoConditions>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonMobileoConditions {
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()
        // Timeouts map to NetworkTimeoutException, other IO failures to NetworkException.
        return try {
            client.newCall(request).execute().use { response ->
            checkResponse(response)
            // Peeking copies the body so it can be parsed for global errors while the stream is
            // left for the parse below.
            val raw = response.peekBody(Long.MAX_VALUE).string()
            // The raw body is checked for a global error code before it is parsed, since an error
            // body does not parse as conditions.
            val type = globalErrorManager.parseErrorType(raw)
            // The global error handler may ask to send the same request once more; the retry result
            // replaces the first one, and if the retry fails, the error propagates.
            if (type !is ErrorType.Unknown && globalErrorManager.handleError(type) == GlobalErrorAction.SuccessWithRetry) {
                client.newCall(request).execute().use { retryResponse ->
                checkResponse(retryResponse)
                mapJsonFromResponse<JsonMobileoConditions>(retryResponse)
                }
            } else {
                // Returns the first parse; a missing body or a null parse result counts as an
                // empty response.
                mapJsonFromResponse<JsonMobileoConditions>(response)
            }
            }
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
