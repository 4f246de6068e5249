/*
 * Fetches the initial opposed-debit data and parses it into OpposedDebitInitResponse; the Unit
 * parameter carries nothing. After the status check, a peeked text copy of the body is handed to
 * globalErrorManager, while the stream itself feeds the typed parse. If handleError answers
 * SuccessWithRetry for a non-Unknown error type, the identical request runs once more and its
 * parse becomes the result. Timeouts and other I/O failures are wrapped in NetworkTimeoutException
 * and NetworkException respectively.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitInitResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class OpposedDebitInitDataSource :
    AbstractDataSource<Unit, OpposedDebitInitResponse>() {

    override fun execute(param: Unit): OpposedDebitInitResponse {
        // No method is set, so OkHttp issues a GET to serviceUri with no extra query parameters.
        val request = Request.Builder()
            .setUri(serviceUri)
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Check if the request has failed (status code)
            checkResponse(httpResponse)
            // Clone the brut response
            val response = httpResponse.peekBody(Long.MAX_VALUE).string()

            // The stream is still unread here because the text copy above came from peekBody.
            val body = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: OpposedDebitInitResponse =
                objectMapper.readValue(body.byteStream(), OpposedDebitInitResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(response)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry is not checked again by globalErrorManager, which limits each
                        // execute to two calls.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // Check if the request has failed (status code)
                        checkResponse(retryResponse)
                        val body = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(body.byteStream(), OpposedDebitInitResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // Ordered before the IOException catch because SocketTimeoutException is a subclass of
            // it.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

}
