/*
 * Fetches the tips JSON with one GET to serviceUri, timed through Firebase Performance, and parses
 * it into JsonTipDetail. The body is first peeked and handed to globalErrorManager, whose verdict
 * may call for a second identical request. Network failures are rethrown as DataSource exceptions,
 * with timeouts kept separate.
 */
package fr.lorveto.tipsection.detail.infrastructure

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

internal class TipDetailDataSource : AbstractDataSource<Unit, JsonTipDetail>() {

    @Throws(BnppEmptyResponseException::class)
    public override fun execute(param: Unit): JsonTipDetail {
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the original response afterwards.
            val responseBodyAsString = response.peekBody(Long.MAX_VALUE).string()

            // An Unknown error type is passed through untouched, and the when below then parses
            // the first body. Any recognised type goes to handleError, whose returned action
            // chooses the branch.
            val errorType = globalErrorManager.parseErrorType(responseBodyAsString).let { type ->
                if (type is ErrorType.Unknown)
                    return@let type

                return@let globalErrorManager.handleError(type)
            }

            // Only SuccessWithRetry triggers a second identical request, and its body replaces the
            // first; every other outcome parses the first body.
            return when (errorType) {
                GlobalErrorAction.SuccessWithRetry -> {
                    val secondResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(secondResponse)

                    mapJsonFromResponse(secondResponse)
                }
                else -> mapJsonFromResponse(response)
            }
        } catch (exception: SocketTimeoutException) {
            // This catch comes before the IOException one because SocketTimeoutException extends
            // IOException. That order lets timeouts keep their own exception type.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
