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

        // Stays null only if an exception escapes the try block, so the final assertion holds on
        // normal paths.
        var response: JsonTransferEmailDestResponse? = null
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let {
                checkResponse(it)
                // Peeking copies the body so it can be checked for a global error before the stream
                // is parsed below.
                val peekBody = it.peekBody(Long.MAX_VALUE).string()

                // An Unknown error type means no global error, so the first response stands.
                when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                    is ErrorType.Unknown -> {}
                    else -> {
                        when (globalErrorManager.handleError(errorType)) {
                            // Only SuccessWithRetry replays the request; other actions keep the
                            // first response.
                            GlobalErrorAction.SuccessWithRetry -> {
                                // Replay the request once and keep the second response
                                FirebasePerfOkHttpClient.execute(client.newCall(request)).let { newResponse ->
                                    checkResponse(newResponse)
                                    response = objectMapper.readValue((newResponse.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), JsonTransferEmailDestResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }

                // Both a missing body and a null parse result count as an empty response.
                if (response == null) {
                    response = objectMapper.readValue((it.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), JsonTransferEmailDestResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Timeout is caught before IOException, its parent type, so it maps to its own
            // exception.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Either the first or the replayed response, never null here.
        return response!!
    }
}
