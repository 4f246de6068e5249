/*
 * Fetches personal loan simulations with a GET whose URL is the configured service URI with the
 * project ID and amount filled in. The reply is checked and parsed, then its raw text goes to the
 * global error manager. If that manager answers SuccessWithRetry, the same request is sent once
 * more and its parsed body is returned instead. Socket timeouts and other I/O failures are
 * rewrapped as the data source's timeout and network exceptions.
 */
package fr.lorveto.personalloan.simulation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class SimulationRemoteDataSource constructor(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<PersonalLoanSimulationRequest, JsonPersonalLoanSimulationResponse>(apimMediaHeaderGenerator) {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PersonalLoanSimulationRequest): JsonPersonalLoanSimulationResponse {
        // Placeholders are replaced literally; for example a BigDecimal amount of 1500.00 becomes
        // the text 1500.00 in the URL.
        val request = withJsonAccept()
            .url(
                serviceUri.toString()
                    .replace("{projectId}", param.projectId)
                    .replace("{montant}", param.amount.toString())
            )
            .get()
            .build()
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream read just below can
            // still be parsed.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A body Jackson cannot parse throws a JsonProcessingException, which is an
            // IOException, so it surfaces as NetworkException before any global error handling.
            var parsedResponse = objectMapper.readValue(body.byteStream(), JsonPersonalLoanSimulationResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType != ErrorType.Unknown) {
                // The global error handler may ask for the call to be replayed once
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried reply is not checked for global errors again, so there is at
                        // most one replay.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), JsonPersonalLoanSimulationResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
