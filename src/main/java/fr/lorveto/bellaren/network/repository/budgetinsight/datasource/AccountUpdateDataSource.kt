/*
 * Updates one aggregated account with a PUT to the service URI, after replacing its {id_account}
 * placeholder with the account id given as param. The body is an AddAccountRequestBody built with
 * a null argument, and the answer is parsed as BudgetInsightAccountResponse. The peeked raw text
 * goes to the global error manager, and a SuccessWithRetry action sends the PUT once more and
 * keeps the second parse. IO failures surface as NetworkTimeoutException or NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.bellaren.network.model.bnp.aggregation.AddAccountRequestBody
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class AccountUpdateDataSource : AbstractDataSource<String, BudgetInsightAccountResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): BudgetInsightAccountResponse {
        // The body is the same on every call; the only per-call input is the account id placed in
        // the URL.
        val body = AddAccountRequestBody(null)
        // String.replace swaps every occurrence, so a template ending in accounts/{id_account}
        // with param 42 gives accounts/42. A template without the placeholder is used unchanged.
        // param is inserted as it is, with no URL encoding.
        val finalUrl = serviceUri.toString().replace("{id_account}", param)
        val requestBuilder = Request.Builder()
                .url(finalUrl)
        val request = requestBuilder
                .put(objectMapper.writeValueAsString(body).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(
                        it.byteStream(),
                        BudgetInsightAccountResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Resending the PUT repeats the same update with the same body, so the
                        // service receives it twice when a retry is requested.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.let {
                            objectMapper.readValue(
                                    it.byteStream(),
                                    BudgetInsightAccountResponse::class.java)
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
