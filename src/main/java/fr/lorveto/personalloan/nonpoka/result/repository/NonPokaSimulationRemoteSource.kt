/*
 * Performs the simulation as a GET request and maps its JSON body to
 * JsonPersonalLoanSimulationResponse. The placeholders in the inherited service URI are filled
 * from the request, and the call goes through the inherited client and objectMapper. The body is
 * also handed to the global error manager. When that manager recognises an error and answers
 * SuccessWithRetry, the request is sent once more and the second body replaces the first result.
 * Network failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.personalloan.nonpoka.result.repository

import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanSimulationResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class NonPokaSimulationRemoteSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : AbstractApiRequest<PersonalLoanNonPokaSimulationRequest, JsonPersonalLoanSimulationResponse>(
    apimMediaHeaderGenerator
) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PersonalLoanNonPokaSimulationRequest): JsonPersonalLoanSimulationResponse {
        // Each placeholder is replaced with the request value as text. For example, amount 5000
        // and duration 24 put "5000" in {montant} and "24" in {duree}.
        val simulationUrl = serviceUri.toString()
            .replace("{projectId}", param.projectId)
            .replace(newValue = param.amount.toString(), oldValue = "{montant}")
            .replace(newValue = param.duration.toString(), oldValue = "{duree}")
        val request = withJsonAccept()
            .url(simulationUrl)
            .get()
            .build()

        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody copies the body without consuming it. This must happen before byteStream is
            // read below, or the error check would have no content to parse.
            var errorJSON = response.peekBody(Long.MAX_VALUE).string()
            var simulationResponse =
                objectMapper.readValue(
                    response.body?.byteStream()
                        ?: throw BnppEmptyResponseException(serviceName),
                    JsonPersonalLoanSimulationResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown means the body is not a recognised global error, so the first
            // parsed response is returned unchanged.
            var errorType = globalErrorManager.parseErrorType(errorJSON)

            if (errorType !is ErrorType.Unknown) {
                var action = globalErrorManager.handleError(errorType)
                when (action) {
                    // Retry the call once when the global error handler asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is reused. The retry's body is parsed without
                        // another global error check. Any action other than SuccessWithRetry keeps
                        // the first response.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse);
                        simulationResponse =
                            objectMapper.readValue(
                                retryResponse.body?.byteStream()
                                    ?: throw BnppEmptyResponseException(serviceName),
                                JsonPersonalLoanSimulationResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            simulationResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

    }

    companion object
}
