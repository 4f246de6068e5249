/*
 * Retrieves the list of aggregated banks with a GET on the configured service URI and parses the
 * answer as AggregatedBanksResponse. The body is peeked as text for the global error manager
 * before the stream is parsed. An error answered with SuccessWithRetry triggers one identical
 * second GET, whose parse is returned. A missing body throws BnppEmptyResponseException, while
 * timeouts and other IO failures become NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedBanksResponse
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

class AggregatedBanksDataSource : AbstractDataSource<Unit, AggregatedBanksResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): AggregatedBanksResponse {
        // setUri targets serviceUri directly, so the same URL is requested on every call
        // regardless of param.
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // Long.MAX_VALUE lets the peek copy the whole body, so the error parser sees the full
            // text rather than a prefix.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            var parsedResponse = response.body?.let {
                objectMapper.readValue(
                        it.byteStream(),
                        AggregatedBanksResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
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
                                    AggregatedBanksResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            // The order of the two catches matters: a SocketTimeoutException also matches
            // IOException and would otherwise be wrapped as a NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object {}
}
