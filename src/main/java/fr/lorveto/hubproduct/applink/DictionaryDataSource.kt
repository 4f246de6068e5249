/*
 * Fetches the applink dictionary with a GET to the configured service URI, sent as an OkHttp call
 * through the Firebase performance client. The body is peeked for a global error before parsing.
 * When the error handling asks for a retry, the same request is sent again, and the final response
 * is mapped to DictionaryJsonResponse. IO failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.hubproduct.applink

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class DictionaryDataSource : AbstractDataSource<Unit, DictionaryJsonResponse>() {

    override fun execute(param: Unit): DictionaryJsonResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the original response when there is no retry.
            val content = response.peekBody(Long.MAX_VALUE).string()

            // The error check runs before the first parse, so a global error payload is handled
            // first and its body is replaced on retry.
            val errorType = globalErrorManager.parseErrorType(content)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The global error handling asks for the request to be replayed
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The replayed response is not checked for a global error again; it is
                        // mapped as it comes.
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }
                    else -> {}
                }
            }

            return mapJsonFromResponse(response)
        } catch (exception: SocketTimeoutException) {
            throw  DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
