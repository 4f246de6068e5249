/*
 * Fetches the product PDF list with one GET to the service URI and parses it into the JSON model.
 * The raw body is first checked for a global error. When handling that error asks for a retry, a
 * second call is made and its result is returned instead. I/O failures are rethrown as the data
 * source's network exceptions.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request

internal class VirtualCardProductsDataSource : AbstractDataSource<Unit, JsonVirtualCardProductsWithPdf>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonVirtualCardProductsWithPdf {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the original response below.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()

            // The raw text is checked for a global error before the body is parsed; Unknown
            // means no error.
            when (val errorType = globalErrorManager.parseErrorType(rawResponse)) {
                !is ErrorType.Unknown -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            return mapJsonFromResponse(client.newCall(request).executeAndCheck())
                        }

                        else -> Unit
                    }
                }
                else -> Unit
            }
            // Reached when there is no error or for any action other than SuccessWithRetry; the
            // first response is parsed.
            mapJsonFromResponse(response)
        } catch (exception: SocketTimeoutException) {
            // Timeouts must be caught first: SocketTimeoutException is an IOException and would
            // otherwise become a plain NetworkException.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
