/*
 * Fetches eligibility data for a single contract, identified by the raw String parameter, with one
 * GET call mapped into JsonContractEligibilityResponse. The request comes from
 * createRequestBuilder, with {contractId} in serviceUri replaced by the parameter. It then follows
 * the shared flow of response check, body peek for a global error, parse, and at most one replay.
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

class ContractEligibilityDataSource constructor(
      lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
) : ApimDataSource<String, JsonContractEligibilityResponse>(lifeInsuranceMediaHeaderGenerator) {

    companion object

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    public override fun execute(param: String): JsonContractEligibilityResponse {
        // An empty string parameter still builds a request. It leaves an empty path segment where
        // the placeholder was.
        val request = createRequestBuilder().url(serviceUri.toString().replace("{contractId}", param)).get().build()

        var response: JsonContractEligibilityResponse? = null

        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)

            val responseString = okHttpResponse.peekBody(Long.MAX_VALUE).string()

            // A null body and a null result from the mapper both end in
            // BnppEmptyResponseException. Response is therefore never left null by this
            // assignment.
            response = objectMapper.readValue(
                okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), JsonContractEligibilityResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            when (val errorType = globalErrorManager.parseErrorType(responseString)) {
                is ErrorType.Unknown -> {}
                else -> {
                    // Actions other than SuccessWithRetry keep the first parsed response
                    // unchanged.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val retryOkHttpResponse =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryOkHttpResponse)
                            response = objectMapper.readValue(
                                retryOkHttpResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                JsonContractEligibilityResponse::class.java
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
        // The !! holds, because reaching here means the assignment above completed, possibly
        // overwritten by the retry.
        return response!!
    }
}
