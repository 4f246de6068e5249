/*
 * Fetches the opposed-debit accounts with a body-less GET to serviceUri, passes the response to
 * checkResponse and reads it into OpposedDebitAccountsResponse. The raw body text also goes to
 * globalErrorManager; a recognised error whose handling returns SuccessWithRetry triggers one
 * repeat of the same request, whose parsed reply replaces the first. Timeouts map to
 * NetworkTimeoutException, other I/O failures to NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitAccountsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class OpposedDebitAccountsDataSource : AbstractDataSource<Unit, OpposedDebitAccountsResponse>() {
    override fun execute(param: Unit): OpposedDebitAccountsResponse {
        // No method or body is set, so OkHttp sends a GET; the Unit parameter carries nothing into
        // the request.
        val httpRequest = Request.Builder().setUri(serviceUri).build()
        // A var because a retry may replace the first parsed response.
        var response: OpposedDebitAccountsResponse
        try {
            val httpCall = client.newCall(httpRequest)
            val httpResponse = FirebasePerfOkHttpClient.execute(httpCall)
            checkResponse(httpResponse)
            // Peeking leaves the body unconsumed so objectMapper can still read the stream below.
            val stringBody = httpResponse.peekBody(Long.MAX_VALUE).string()
            response = objectMapper.readValue<OpposedDebitAccountsResponse>(
                httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                OpposedDebitAccountsResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown means nothing recognised, and the first response is kept.
            globalErrorManager.parseErrorType(stringBody).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // A fresh Call is needed because a Call runs once; the retried body is
                            // not re-checked, so at most one retry happens.
                            val newHttpCall = client.newCall(httpRequest)
                            val newHttpResponse = FirebasePerfOkHttpClient.execute(newHttpCall)
                            checkResponse(newHttpResponse)
                            response = objectMapper.readValue<OpposedDebitAccountsResponse>(
                                newHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                                OpposedDebitAccountsResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Must precede the IOException catch, since SocketTimeoutException is an IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return response
    }
}
