/*
 * Fetches the account list with a GET to the service URI and parses the JSON body into a
 * BudgetInsightAccountListResponse. After the status check, the body is peeked as text for the
 * global error manager and streamed into the parser. When the manager answers SuccessWithRetry,
 * the same request is sent once more and its parse replaces the first one.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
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

class AccountListDataSource2 : AbstractDataSource<Unit, BudgetInsightAccountListResponse>() {

    override fun execute(param: Unit): BudgetInsightAccountListResponse {
        val request = Request
            .Builder()
            .setUri(serviceUri)
            .get()
            .build()

        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            // peekBody copies the body without consuming it, so the byte stream read below still
            // gets the whole payload; the Long.MAX_VALUE limit buffers all of it in memory.
            val stringBody = response.peekBody(Long.MAX_VALUE).string()

            val parsedResponse =
                response.body?.let {
                    objectMapper
                        .readValue(it.byteStream(), BudgetInsightAccountListResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)

            var returnValue = parsedResponse

            val errorType = globalErrorManager.parseErrorType(stringBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried reply is only status-checked and parsed, not passed to the
                        // error manager again, so one execute makes at most two calls.
                        val call = client.newCall(request)
                        val response = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(response)
                        val parsedResponse =
                            response.body?.let {
                                objectMapper
                                    .readValue(
                                        it.byteStream(),
                                        BudgetInsightAccountListResponse::class.java
                                    )
                            }
                        returnValue = parsedResponse
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                        // nothing to do
                    }
                }
            }
            return returnValue
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
