package fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender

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
 * Same flow as the destination fetch: one GET, with a single replay when a global error asks for
 * SuccessWithRetry.
 */
class SenderEmailDataSource : AbstractDataSource<Unit, JsonGetSenderEmailResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonGetSenderEmailResponse {

        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The body is peeked so the error check can read it before parsing consumes the
            // stream.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()

            // Unknown means no global error was found in the body. The second response replaces
            // the first; no further retries follow.
            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                // Replay the request once and keep the second response
                response = client.newCall(request).executeAndCheck()
            }

            // A missing body or null parse result is reported as an empty response.
            return mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            // Caught before IOException so timeouts keep their own type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
