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

        var response: JsonGetSenderEmailResponse? = null
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let {
                checkResponse(it)
                // The body is peeked first because parsing consumes the stream before the error
                // check.
                val peekBody = it.peekBody(Long.MAX_VALUE).string()

                // Unknown means no global error was found in the body.
                when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                    is ErrorType.Unknown -> { }
                    else -> {
                        when (globalErrorManager.handleError(errorType)) {
                            // The second response replaces the first; no further retries follow.
                            GlobalErrorAction.SuccessWithRetry -> {
                                // Replay the request once and keep the second response
                                FirebasePerfOkHttpClient.execute(client.newCall(request)).let { newResponse ->
                                    checkResponse(newResponse)
                                    response = objectMapper.readValue((newResponse.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), JsonGetSenderEmailResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }

                // A missing body or null parse result is reported as an empty response.
                if (response == null) {
                    response = objectMapper.readValue((it.body ?: throw BnppEmptyResponseException(serviceName)).byteStream(), JsonGetSenderEmailResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Caught before IOException so timeouts keep their own type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Set on every path that reaches here without an exception.
        return response!!
    }

}
