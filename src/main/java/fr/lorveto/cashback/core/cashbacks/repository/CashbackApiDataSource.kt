/*
 * Fetches the cashback transactions for one details page and parses them into
 * JsonCashbackTransactionsResponse. The page's toString value is sent as the status query
 * parameter. After parsing, the raw JSON goes to the shared global error manager, which can ask
 * for one retry of the same request. Timeouts and other IO failures are rethrown as DataSource
 * network exceptions.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class CashbackApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<CashbackDetailsPage, JsonCashbackTransactionsResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: CashbackDetailsPage): JsonCashbackTransactionsResponse {
        val request = createRequestBuilder()
            .setUri(
                serviceUri.buildUpon()
                    .appendQueryParameter("status", param.toString())
                    .build()
            ).build()
        try {
            var httpResponse = client.newCall(request).execute()
            checkResponse(httpResponse)

            // Response body will be closed by Jackson API,
            // Json reponse string need to be kept to check if retry is required
            val jsonResponse = httpResponse.peekBody(Long.MAX_VALUE).string()
            // An absent body throws BnppEmptyResponseException. The body stream is consumed here,
            // which is why the JSON string was peeked just above.
            var parsedResponse: JsonCashbackTransactionsResponse = httpResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonCashbackTransactionsResponse::class.java) } ?: throw BnppEmptyResponseException(
                serviceName)

            // An Unknown type means no global error was recognised, so the first parse is returned
            // unchanged.
            val errorType = globalErrorManager.parseErrorType(jsonResponse)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // Only this action sends the same request one more time. The retried response
                    // replaces the first parse, but it is not passed to the error manager again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        httpResponse = client.newCall(request).execute()
                        checkResponse(httpResponse)
                        parsedResponse = httpResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonCashbackTransactionsResponse::class.java) } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first
            // for timeouts to be mapped to the timeout exception.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object
}
