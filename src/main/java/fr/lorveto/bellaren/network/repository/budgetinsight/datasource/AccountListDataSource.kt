/*
 * Loads the account list with a GET on the configured service URI and returns it parsed as
 * BudgetInsightAccountListResponse. The raw text is peeked before parsing and given to the global
 * error manager. If the manager recognises an error and answers SuccessWithRetry, the same GET is
 * issued once more and that response is returned. Timeouts and other IO errors come out as
 * NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountListResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class AccountListDataSource : AbstractDataSource<Unit, BudgetInsightAccountListResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): BudgetInsightAccountListResponse {
        // The Unit param carries nothing, so the target is wholly the serviceUri set on the data
        // source.
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            // A null body ends the call with BnppEmptyResponseException, the one exception this
            // method declares, rather than returning an empty list.
            var parsedResponse = response.body?.let {
                objectMapper.readValue(
                        it.byteStream(),
                        BudgetInsightAccountListResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            // Any type other than Unknown reaches handleError. Only SuccessWithRetry changes the
            // outcome; every other action keeps the first parsed response.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.let {
                            objectMapper.readValue(
                                    it.byteStream(),
                                    BudgetInsightAccountListResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object {}
}
