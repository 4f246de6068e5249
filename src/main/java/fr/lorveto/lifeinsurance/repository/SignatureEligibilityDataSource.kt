/*
 * Asks the server about signature eligibility for one contract. The request is built from the base
 * class's createRequestBuilder and buildBaseUrl, with the contract id added as the contractId
 * query parameter. It is sent through Firebase Performance's OkHttp wrapper and the body is parsed
 * with objectMapper. A peeked copy of the body goes to the global error manager; on
 * SuccessWithRetry the request is repeated once and that parse is returned. SocketTimeoutException
 * and other IOExceptions are rethrown as DataSource timeout and network exceptions.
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

class SignatureEligibilityDataSource(lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource):
            ApimDataSource<String, JsonSignatureEligibilityResponse>(lifeInsuranceMediaHeaderGenerator) {

    override fun execute(param: String): JsonSignatureEligibilityResponse {
        // Headers come only from createRequestBuilder; none are added here.
        val request = createRequestBuilder()
                .url(buildBaseUrl().run { addQueryParameter("contractId", param) }.build())
                .get()
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody reads a copy, so the body stream stays available for objectMapper.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()

            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A missing body, or a null parse result, throws BnppEmptyResponseException with this
            // service's name.
            val parsedResponse = objectMapper.readValue(responseBody.byteStream(), JsonSignatureEligibilityResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            // A global error asking for a retry replaces the parsed result with a second call's result
            val errorType = globalErrorManager.parseErrorType(rawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same request object, and its body is not checked
                        // for global errors again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryResponseBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        return objectMapper.readValue(retryResponseBody.byteStream(), JsonSignatureEligibilityResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            parsedResponse
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object
}
