/*
 * Fetches the distributions of a contract for a given operation with one GET call, and maps the
 * JSON body into JsonContractDistributionsResponse. The URL is built from serviceUri by filling
 * the two path placeholders held in the companion, and the Media header carries the injected app
 * code. The request then follows the shared flow: check the response, peek the body for a global
 * error, parse it, and replay once on SuccessWithRetry. Timeouts and other I/O errors leave as the
 * DataSource network exceptions.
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
import okhttp3.Request

class ContractDistributionsDataSource constructor(
    private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource
) : ApimDataSource<ContractOperationParam, JsonContractDistributionsResponse>(
    lifeInsuranceMediaHeaderGenerator
) {

    companion object {
        private const val PATH_PARAM_CONTRACT_ID = "{contractId}"
        private const val PATH_PARAM_OPERATION = "{operation}"
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    public override fun execute(param: ContractOperationParam): JsonContractDistributionsResponse {
        // The placeholders are filled by plain text substitution, contractId first and then
        // operation. For example, a template ending in /contracts/{contractId}/{operation} with
        // contractId 7 and operation X gives /contracts/7/X. A placeholder that is absent from the
        // template is simply skipped.
        val request = Request.Builder()
            .url(
                serviceUri.toString().replace(
                    PATH_PARAM_CONTRACT_ID,
                    param.contractId
                ).replace(
                    PATH_PARAM_OPERATION,
                    param.operation,
                )
            )
            .addHeader("Media", lifeInsuranceMediaHeaderGenerator.getAppCode())
            .get()
            .build()

        var response: JsonContractDistributionsResponse? = null

        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(okHttpResponse)
            val responseString = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            response = objectMapper.readValue(
                okHttpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), JsonContractDistributionsResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)
            // A recognised global error may ask for the call to be replayed once
            when (val errorType = globalErrorManager.parseErrorType(responseString)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same Request. Its response is only checked and
                            // parsed, never peeked for a further global error, so one execute
                            // makes at most two calls.
                            val retryOkHttpResponse =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryOkHttpResponse)
                            response = objectMapper.readValue(
                                retryOkHttpResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                JsonContractDistributionsResponse::class.java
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
}
