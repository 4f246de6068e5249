/*
 * Submits a chosen simulation for validation with a PUT to the service URI. The project ID fills
 * the path and a JSON body carries only the simulation reference. The reply is checked and parsed
 * before the global error manager inspects its raw text. A SuccessWithRetry answer resends the
 * identical request once and returns that second parse. Timeouts and other I/O failures leave as
 * the data source's timeout and network exceptions.
 */
package fr.lorveto.personalloan.simulation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class ValidateSimulationRemoteDataSource constructor(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<JsonPersonalLoanValidateSimulationRequest, JsonPersonalLoanValidateSimulationResponse>(apimMediaHeaderGenerator) {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonPersonalLoanValidateSimulationRequest): JsonPersonalLoanValidateSimulationResponse {
        val request = withJsonAccept()
            .url(
                serviceUri.toString()
                    .replace("{projectId}", param.projectId)
            )
            .put(
                objectMapper.writeValueAsString(
                    JsonPersonalLoanValidateSimulationRequestBody(
                        param.referenceSimulation
                    )
                ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody reads a copy, so the body stream can still be parsed next.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var parsedResponse = objectMapper.readValue(body.byteStream(), JsonPersonalLoanValidateSimulationResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // Error detection runs on the raw text only after parsing succeeded; an unparsable
            // body throws a JsonProcessingException, an IOException, and so becomes
            // NetworkException first.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType != ErrorType.Unknown) {
                // The global error handler may ask for the call to be replayed once
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The second reply is not inspected for global errors, which bounds the
                        // replay to one.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), JsonPersonalLoanValidateSimulationResponse::class.java)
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
