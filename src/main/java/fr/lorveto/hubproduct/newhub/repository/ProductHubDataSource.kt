/*
 * Fetches the product hub with one GET to serviceUri through a Firebase-traced OkHttp call and
 * maps the body into ProductHubJsonResponse. The body is first checked by the global error
 * manager, which can trigger a single retry. I/O failures are rethrown as the data source's
 * network exceptions.
 */
package fr.lorveto.hubproduct.newhub.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class ProductHubDataSource: AbstractDataSource<Unit, ProductHubJsonResponse>() {
    override fun execute(param: Unit): ProductHubJsonResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody reads a copy without consuming the body, so mapJsonFromResponse can still
            // read the same response later.
            val responseText = response.peekBody(Long.MAX_VALUE).string()

            // The error check runs before parsing, so a global error body is handled before
            // it is deserialized.
            val errorType = globalErrorManager.parseErrorType(responseText)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Only SuccessWithRetry resends the request, once, and its response replaces
                    // the first; any other action maps the original response.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }
                    else -> {}
                }
            }

            return mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // This catch must come before the IOException one because SocketTimeoutException is a
            // subclass of IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
