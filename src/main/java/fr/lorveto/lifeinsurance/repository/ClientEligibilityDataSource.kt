/*
 * Fetches eligibility data for a contract and an operation with one GET call, and maps the JSON
 * body into JsonClientEligibilityResponse. execute builds its URL through buildUrl and sends the
 * request. It reads the body twice: a peeked copy is used to detect a global error, and the stream
 * is used for mapping. The request may be replayed once when the global error manager asks for it,
 * and the replayed result then replaces the first.
 */
package fr.lorveto.lifeinsurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class ClientEligibilityDataSource constructor(
      lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
) : ApimDataSource<ClientEligibilityRequestParam, JsonClientEligibilityResponse>(lifeInsuranceMediaHeaderGenerator) {

    companion object

    @Throws(BnppEmptyResponseException::class)
    public override fun execute(param: ClientEligibilityRequestParam): JsonClientEligibilityResponse {
        val request = createRequestBuilder().url(buildUrl(param)).get().build()
        var response: JsonClientEligibilityResponse? = null

        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            // peekBody copies the whole body without consuming it, so the byte stream stays
            // readable for the mapper below. The global error check parses this copy, not the
            // mapped object.
            val responseString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            response = objectMapper.readValue(
                okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), JsonClientEligibilityResponse::class.java
            )
            ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            when (val errorType = globalErrorManager.parseErrorType(responseString)) {
                is ErrorType.Unknown -> {}
                else -> {
                    // Only a type other than Unknown reaches the handler. Any action other than
                    // SuccessWithRetry keeps the first parsed response as the result.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val retryOkHttpResponse =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryOkHttpResponse)
                            response = objectMapper.readValue(
                                retryOkHttpResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                JsonClientEligibilityResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response!!
    }

    /**
     * Fills the {contractId} placeholder of serviceUri with accountNumber and appends operation as
     * a query. For example, a template ending in /contracts/{contractId} with accountNumber 42 and
     * operation X gives /contracts/42?operation=X. A template without the placeholder keeps its
     * path and only gains the query.
     */
    fun buildUrl(param: ClientEligibilityRequestParam): String {
        var url = serviceUri.toString().replace("{contractId}", param.accountNumber)
        url += "?operation=${param.operation}"
        return url
    }
}
