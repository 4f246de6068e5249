/*
 * Fetches the aggregated accounts of one connection with a POST to a URL built from the service
 * URI, the connection id and the source name. The response is read twice: once as raw text for the
 * global error manager and once parsed as BudgetInsightAllAccountsResponse. When the error manager
 * answers SuccessWithRetry, the same request is sent a second time and that parse is returned
 * instead. Socket timeouts and other IO failures are rethrown as the data source's
 * NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAllAccountsResponse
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

class DecoupledModeAccountsSource : AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BudgetInsightGetAccountsRequest): BudgetInsightAllAccountsResponse {
        val urlBuilder = BudgetInsightUrlBuilder()
        val finalUrl = urlBuilder.buildUrl(serviceUri.toString(), param.idConnection, param.sourceName)
        val requestBuilder = Request.Builder()
                .url(finalUrl)
        // The body never depends on param. Only the URL carries the connection and the source, and
        // param.sms is not used in this mode.
        val body = objectMapper.writeValueAsString(DecoupledModeGetAccountsBodyRequest())
        val request = requestBuilder
                .post(body.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so it has to run before byteStream is
            // read below. Swapping the two would leave the stream already consumed.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(
                        it.byteStream(),
                        BudgetInsightAllAccountsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            // The error type is taken from the raw text, not from the parsed object, so it is
            // checked even when parsing succeeded. Unknown means no global error action is taken.
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        parsedResponse = retryResponse.body?.let {
                            objectMapper.readValue(
                                    it.byteStream(),
                                    BudgetInsightAllAccountsResponse::class.java)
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
