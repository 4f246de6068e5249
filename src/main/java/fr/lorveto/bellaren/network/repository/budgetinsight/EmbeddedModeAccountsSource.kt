/*
 * Fetches the aggregated accounts of one connection with a POST that carries the request's sms
 * inside an EmbeddedModeGetAccountsBodyRequest. The URL is built from the service URI, the
 * connection id and the source name. The raw response text feeds the global error manager while
 * the body stream is parsed into BudgetInsightAllAccountsResponse. A SuccessWithRetry action
 * resends the same request once and returns the second parse. A missing body raises
 * BnppEmptyResponseException, and IO failures are wrapped as the data source's network exceptions.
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

class EmbeddedModeAccountsSource : AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BudgetInsightGetAccountsRequest): BudgetInsightAllAccountsResponse {
        val urlBuilder = BudgetInsightUrlBuilder()
        val finalUrl = urlBuilder.buildUrl(serviceUri.toString(), param.idConnection, param.sourceName)
        val requestBuilder = Request.Builder()
                .url(finalUrl)
        // When sms is null, no body object is built and null itself is serialised. The POST still
        // goes out, with whatever the mapper writes for null, instead of failing here.
        val body = objectMapper.writeValueAsString(param.sms?.let {
            EmbeddedModeGetAccountsBodyRequest(it)
        })
        val request = requestBuilder
                .post(body.toRequestBody(JSON_MEDIA_TYPE))
                .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // Read with peekBody before byteStream consumes the body, so the same bytes serve both
            // the error parser and the object mapper.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(
                        it.byteStream(),
                        BudgetInsightAllAccountsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The request is sent once more and its response replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the request already built, so it carries the same URL
                        // and sms body. Its raw text is not passed through the error manager
                        // again, so at most two calls are made.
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
