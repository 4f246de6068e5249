package fr.lorveto.cardupgrade.offerscomparison.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class OffersComparisonDataSource :
    AbstractDataSource<Unit, JsonCardUpgradeOffersComparisonResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCardUpgradeOffersComparisonResponse {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The body is peeked first so the error check can read it while the byte stream is
            // still parsed into the result below.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()

            // Only a recognised global error changes the outcome; Unknown means the first
            // response is parsed and returned as is.
            val finalResponse = when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                is ErrorType.Unknown -> response
                else ->
                    when (globalErrorManager.handleError(errorType)) {
                        // The call is replayed once and its response replaces the first one.
                        // The second response is used without another error check, so at most
                        // one replay happens per call.
                        GlobalErrorAction.SuccessWithRetry ->
                            client.newCall(request).execute().also { checkResponse(it) }

                        else -> response
                    }
            }
            // A missing body is reported as an empty response, not as a network error.
            return mapJsonFromResponse(finalResponse)
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before IOException, of which SocketTimeoutException is a
            // subclass, so they keep their own type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            // Any other I/O failure, including on the replayed call, becomes a generic network
            // exception.
            throw DataSource.NetworkException(e)
        }
    }
}
