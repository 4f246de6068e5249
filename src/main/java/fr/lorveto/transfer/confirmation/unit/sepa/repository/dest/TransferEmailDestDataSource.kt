package fr.lorveto.transfer.confirmation.unit.sepa.repository.dest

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

/**
 * Fetches the destination addresses with a GET and replays it once when the global error manager
 * asks for a retry.
 */
class TransferEmailDestDataSource : AbstractDataSource<Unit, JsonTransferEmailDestResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonTransferEmailDestResponse {

        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the body so it can be checked for a global error before the stream
            // is parsed below.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()

            // An Unknown error type means no global error, so the first response stands. Only
            // SuccessWithRetry replays the request; other actions keep the first response.
            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                // Replay the request once and keep the second response
                response = client.newCall(request).executeAndCheck()
            }

            // Both a missing body and a null parse result count as an empty response.
            return mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // Timeout is caught before IOException, its parent type, so it maps to its own
            // exception.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
