/*
 * Fetches a waiting contract summary for one identifier. The param string becomes the idGcc query
 * parameter of a GET on serviceUri, alongside mode=get and a calling-canal value read from
 * identifierProvider. The answer is checked and parsed into JsonWaitingContractSummaryResponse.
 * Its raw text goes to globalErrorManager, which can trigger one repeat of the same GET.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * identifierProvider is read once per execute, while the URI is built. A change in its text
 * therefore applies from the next call on.
 */
internal class WaitingContractSummaryDataSource(
    private val identifierProvider: StringProvider
) : AbstractDataSource<String, JsonWaitingContractSummaryResponse>() {

    override fun execute(param: String): JsonWaitingContractSummaryResponse {
        val request = with(Request.Builder()) {
            // Example: param "123" and provider text "X" give
            // serviceUri?idGcc=123&mode=get&calling-canal=X. The URI is fixed inside the request,
            // so a retry sends the same query.
            setUri(serviceUri.buildUpon().appendQueryParameter("idGcc", param).appendQueryParameter("mode", "get").appendQueryParameter("calling-canal", identifierProvider.getText()).build())
                .get()
                .build()
        }
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The full body is peeked so the raw text can be checked for a global error after the
            // stream has been parsed.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val rawBody = peekBody.string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), JsonWaitingContractSummaryResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // The call is made once more when the global error handling asks for a retry
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The repeated GET replaces result, and its answer is not examined for a
                        // global error again.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), JsonWaitingContractSummaryResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return result
        } catch (exception: SocketTimeoutException) {
            // The timeout catch comes before IOException because it is the narrower type.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

}
