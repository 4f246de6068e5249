package fr.lorveto.hubproduct.card.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import okhttp3.Request

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Fetches a product card from the URL given as param.
 */
class ProductCardDataSource : AbstractDataSource<String, JsonProductCard>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonProductCard {
        val request = Request.Builder()
            .url(param)
            .get()
            .build()
        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The body is peeked so it can still be read below for the card after the
            // global-error check.
            val jsonString = response.peekBody(Long.MAX_VALUE).string()
            // A recognised global error may ask for the request to be sent again
            val errorType = globalErrorManager.parseErrorType(jsonString)
            if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                // Retries once with the same request, and the retried body replaces the first
                // one; a failure on retry is not checked again for global errors.
                response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)
            }
            // Parsed only after the global-error check, so an error body is handled before it
            // can fail the card's parse.
            mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
