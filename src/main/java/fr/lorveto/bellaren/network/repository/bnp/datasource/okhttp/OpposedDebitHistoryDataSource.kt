/*
 * Fetches the opposed-debit history for one IBAN, sent as the iban query parameter, and parses it
 * into OpposedDebitHistoryResponse. The status is checked first. A peeked text copy of the body
 * then goes to globalErrorManager while the stream itself is parsed. When the error type is not
 * Unknown and handleError returns SuccessWithRetry, the same request is sent once more and its
 * parse replaces the first result. A socket timeout becomes NetworkTimeoutException, and other I/O
 * errors become NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitHistoryResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class OpposedDebitHistoryDataSource :
    AbstractDataSource<String, OpposedDebitHistoryResponse>() {

    override fun execute(param: String): OpposedDebitHistoryResponse {
        // No method is set, so OkHttp sends a GET.
        val request = Request.Builder()
            .url(
                buildBaseUrl()
                    .addQueryParameter("iban", param)
                    .build()
            )
            .build()

        try {
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Check if the request has failed (status code)
            checkResponse(httpResponse)
            // Clone the brut response
            val response = httpResponse.peekBody(Long.MAX_VALUE).string()

            // Reading this stream works only because the copy above was peeked rather than read.
            val body = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse: OpposedDebitHistoryResponse =
                objectMapper.readValue(body.byteStream(), OpposedDebitHistoryResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // The error type is parsed from the peeked text after the typed parse has already
            // succeeded, so a body that fails to map throws before any retry decision.
            val errorType = globalErrorManager.parseErrorType(response)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried body is parsed without a new error check, so each execute
                        // makes at most two calls.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // Check if the request has failed (status code)
                        checkResponse(retryResponse)
                        val body = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(body.byteStream(), OpposedDebitHistoryResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // This catch precedes the IOException one because a timeout is itself an IOException.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }
}
