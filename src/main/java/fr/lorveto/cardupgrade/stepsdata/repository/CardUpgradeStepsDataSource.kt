/*
 * Fetches the card upgrade steps JSON with one GET to serviceUri and checks the response. The
 * global error manager then inspects a peeked copy of the body. When it answers SuccessWithRetry,
 * the same request runs once more and that second response is the one parsed. Socket timeouts and
 * other I/O failures are rethrown as the data source's timeout and network exceptions.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CardUpgradeStepsDataSource :
    AbstractDataSource<Unit, JsonCardUpgradeStepsDataResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCardUpgradeStepsDataResponse {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody reads a copy and leaves the body unread, so mapJsonFromResponse can still
            // consume it further down.
            val responseString = response.peekBody(Long.MAX_VALUE).string() // Used for global error
            val errorType: ErrorType = globalErrorManager.parseErrorType(responseString)
            var finalResponse = response
            // Unknown means no global error was found in the body, so handleError is skipped and
            // the first response is parsed.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Only this action triggers a single retry with the same request; every other
                    // action keeps the first response.
                    GlobalErrorAction.SuccessWithRetry -> {
                        finalResponse = client.newCall(request).executeAndCheck()
                    }
                    else -> Unit
                }
            }
            // The body is parsed after the error check, from the retried response when there is one.
            return mapJsonFromResponse(finalResponse)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the general
            // one or timeouts would surface as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
