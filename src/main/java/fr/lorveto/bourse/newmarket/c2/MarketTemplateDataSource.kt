/*
 * Fetches the market template with one GET to serviceUri and maps its JSON to
 * MarketTemplateJsonResponse. The global error manager inspects the body first; when it answers
 * SuccessWithRetry, the request is sent again and only that second response is mapped. Socket
 * timeouts and other IO errors are rethrown as DataSource exceptions.
 */
package fr.lorveto.bourse.newmarket.c2

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

internal class MarketTemplateDataSource : AbstractDataSource<Unit, MarketTemplateJsonResponse>() {
    override fun execute(param: Unit): MarketTemplateJsonResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the first response.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var source = response
            // A recognised global error may ask for the request to be sent once more
            globalErrorManager.parseErrorType(responseString).let {
                if (it !is ErrorType.Unknown && globalErrorManager.handleError(it) == GlobalErrorAction.SuccessWithRetry) {
                    source = client.newCall(request).executeAndCheck()
                }
            }

            return mapJsonFromResponse(source)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
