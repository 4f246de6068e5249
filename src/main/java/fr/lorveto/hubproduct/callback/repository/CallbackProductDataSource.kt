/*
 * Fetches callback product data with a plain GET on the service URI and returns the parsed JSON
 * response. Control follows the same path as the other data sources here: checkResponse, a peek at
 * the body for a global error, at most one resend when the error manager answers SuccessWithRetry,
 * then mapping. Timeouts and I/O errors leave as DataSource network exceptions.
 */
package fr.lorveto.hubproduct.callback.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CallbackProductDataSource : AbstractDataSource<Unit, JsonCallbackProductResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCallbackProductResponse {
        val request = Request
                .Builder()
                .setUri(serviceUri)
                .get()
                .build()

        var answer: JsonCallbackProductResponse
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // Peeking keeps the body readable, so mapJsonFromResponse can still parse it after the
            // error check.
            val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
            // The global error check runs before the body is parsed, so an error body cannot fail
            // the parse first.
            // The global error manager may ask for the call to be sent once more
            val errorType = globalErrorManager.parseErrorType(jsonResponse)
            // An Unknown error type means no global error was recognised, so the first response is
            // mapped as is.
            if (errorType !is ErrorType.Unknown) {
                when(globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }
                    else -> {}
                }
            }
            // After a retry this maps the second response, not the first.
            answer = mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return answer
    }
}
