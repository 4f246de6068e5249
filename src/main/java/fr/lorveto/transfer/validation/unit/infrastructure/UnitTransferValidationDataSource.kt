/*
 * Validates a single transfer by posting a JSON request to serviceUri and decoding the reply as
 * JsonTransferValidationResponse. execute picks one of two request builders from the configuration
 * subtype, and both go through postRequest. postRequest serializes the request, runs the HTTP call
 * synchronously and turns socket timeouts and other IO failures into DataSource exceptions. A
 * successful reply is also checked against globalErrorManager, and a SuccessWithRetry action sends
 * the same request once more, whose reply then replaces the first.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.network.helpers.AmountFormatter
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse
import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferTypeLabels
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException

class UnitTransferValidationDataSource : AbstractDataSource<ValidationConfiguration, JsonTransferValidationResponse>() {

    /**
     * External requests take the currency and transfer type from the configuration, with the type
     * label mapped from isInter, and identify the recipient by beneficiary id.
     */
    private fun buildExternalRequest(configuration: ValidationConfiguration.ExternalValidationConfiguration): UnitTransferValidationRequest.UnitExternalTransferValidationRequest {
        return UnitTransferValidationRequest.UnitExternalTransferValidationRequest(
            compteDebiteur = configuration.debitAccountId,
            dateExecution = configuration.executionDate?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
            montant = formatAmount(configuration.amount),
            motif = configuration.reason,
            typeVirement = TransferTypeLabels.toLabel(configuration.isInter),
            devise = configuration.currency.code,
            idBeneficiaire = configuration.creditAccountId
        )
    }

    /**
     * Internal requests ignore any configured currency or type: the type is fixed to "SEPA", the
     * currency to euro, and the recipient goes in compteCrediteur.
     */
    private fun buildInternalRequest(configuration: ValidationConfiguration.InternalValidationConfiguration): UnitTransferValidationRequest.UnitInternalTransferValidationRequest {
        return UnitTransferValidationRequest.UnitInternalTransferValidationRequest(
            compteDebiteur = configuration.debitAccountId,
            dateExecution = configuration.executionDate?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
            montant = formatAmount(configuration.amount),
            motif = configuration.reason,
            typeVirement = "SEPA",
            devise = Currency.EURO.code,
            compteCrediteur = configuration.creditAccountId
        )
    }

    /**
     * This when has no else branch, so every configuration subtype must be matched here.
     */
    override fun execute(param: ValidationConfiguration): JsonTransferValidationResponse {
        return when(param) {
            is ValidationConfiguration.InternalValidationConfiguration -> sendInternalRequest(param)
            is ValidationConfiguration.ExternalValidationConfiguration -> sendExternalRequest(param)
        }
    }

    /**
     * PARAM is the configuration and REQUEST the body model, so one send path serves both
     * builders.
     */
    private fun <PARAM, REQUEST> postRequest(param: PARAM, buildRequest: (PARAM) -> REQUEST): JsonTransferValidationResponse {
        val requestObject = buildRequest(param)

        val requestBuilder = Request.Builder().setUri(serviceUri)
        val json = objectMapper.writeValueAsString(requestObject)
        val requestBody = json.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        val request = requestBuilder.post(requestBody).build()

        try {
            // execute blocks the calling thread until the response arrives.
            val callResponse = client.newCall(request).execute()
            checkResponse(callResponse)

            // peekBody copies the body without consuming it, so the stream can still be
            // deserialized below; it must run before byteStream is read.
            val rawBody: String = callResponse.peekBody(Long.MAX_VALUE).string()
            val responseBody = callResponse.body ?: throw BnppEmptyResponseException(serviceName)

            var response = objectMapper.readValue(responseBody.byteStream(), JsonTransferValidationResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Check if rawBody parses to a known error and if the problem can be bypassed (SuccessWithRetry)
            val globalErrorResult = globalErrorManager.parseErrorType(rawBody)
            // Only recognized error types are handled; Unknown keeps the first response as it is.
            if(globalErrorResult !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(globalErrorResult)
                // The retry happens at most once, reusing the same request, and its reply is not
                // checked against globalErrorManager again.
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    val newCallResponse = client.newCall(request).execute()
                    checkResponse(newCallResponse)

                    val newResponseBody = newCallResponse.body ?: throw BnppEmptyResponseException(serviceName)

                    response = objectMapper.readValue(newResponseBody.byteStream(), JsonTransferValidationResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }

            return response

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * A formatter is obtained from AmountFormatter.getInstance(2) on every call, and its output
     * becomes the montant string.
     */
    private fun formatAmount(amount: BigDecimal): String {
        val dataSourceAmountFormatter = AmountFormatter.getInstance(2)
        return dataSourceAmountFormatter.format(amount)
    }

    private fun sendExternalRequest(param: ValidationConfiguration.ExternalValidationConfiguration): JsonTransferValidationResponse {
        return postRequest(param, ::buildExternalRequest)
    }

    private fun sendInternalRequest(param: ValidationConfiguration.InternalValidationConfiguration): JsonTransferValidationResponse {
        return postRequest(param, ::buildInternalRequest)
    }

    companion object
}
