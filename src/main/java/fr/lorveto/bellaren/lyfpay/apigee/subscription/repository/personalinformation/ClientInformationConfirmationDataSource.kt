/*
 * Sends a PUT that confirms a client's e-mail and chosen card for a provisioning session, then
 * parses the JSON reply. execute builds the call through buildRequest, which puts the session id
 * into the service URI, adds the bearer and Notify headers, and serializes the body from
 * buildConfirmationRequest. After the first call, the global error manager parses the raw body
 * text. A SuccessWithRetry action sends the same request once more and returns that reply instead.
 * The customer type is read from the injected mapper each time a body is built.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.JsonFinancialInstrumentData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * DataSource use to confirm the client information
 *
 * @param apimMediaHeaderGenerator MediaHeaderGenerator
 * @param lyfPayApigeeCustomerTypeGenerator ClientTypeMapper
 */
class ClientInformationConfirmationDataSource(
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        lyfPayApigeeCustomerTypeGenerator: ClientTypeMapper
) : ApimDataSource<ClientInformationConfirmationParam, JsonClientInformationConfirmationResponse>(apimMediaHeaderGenerator) {

    /**
     * Mapper that supplies the customer type key written into every confirmation body.
     */
    val customerTypeGenerator: ClientTypeMapper = lyfPayApigeeCustomerTypeGenerator

    /**
     * Builds a one-element instrument list from the chosen card; the customer type comes from
     * the mapper, not from the input data.
     */
    fun buildConfirmationRequest(clientInformationData: ClientInformationData): JsonClientConfirmationRequest {
        // Arguments are positional: the instrument list, then the e-mail, then the mapped key, in
        // the order of JsonClientConfirmationRequest's constructor.
        val jsonRequest = JsonClientConfirmationRequest(
                listOf(JsonFinancialInstrumentData(
                        financialInstrumentId = clientInformationData.financialInstrumentData.cardId,
                        financialInstrumentNum = clientInformationData.financialInstrumentData.cardNumber,
                        financialInstrumentExpDate = clientInformationData.financialInstrumentData.expirationDate,
                        financialInstrumentType = clientInformationData.financialInstrumentData.cardType
                )),
                clientInformationData.email,
                this.customerTypeGenerator.toClientType().key
        )

        return jsonRequest
    }

    /**
     * Builds a PUT whose URL is the service URI with {clientProvisioningSessionId} replaced by the
     * session id, and whose body is the serialized confirmation request. For a token "abc", the
     * Authorization header reads "Bearer abc"; Notify carries notify rendered with toString.
     */
    fun buildRequest(clientInformationData: ClientInformationData, accessToken: String): Request {
        return createRequestBuilder()
                .url(serviceUri.toString()
                        .replace("{clientProvisioningSessionId}", clientInformationData.clientProvisioningSessionId))
                .header(AUTHORIZATION_HEADER, "$TOKEN_PREFIX$accessToken")
                .header(NOTIFY, clientInformationData.notify.toString())
                .put(objectMapper.writeValueAsString(buildConfirmationRequest(clientInformationData)).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .build()

    }

    /**
     * Execute the confirmation of the client information
     *
     * @param param ClientInformationConfirmationParam
     * @return JsonClientInformationConfirmationResponse the response
     */
    override fun execute(param: ClientInformationConfirmationParam): JsonClientInformationConfirmationResponse {
        val request = buildRequest(param.clientInformationData, param.accessToken)

        // Inside the block, return@tryQuickly leaves only the lambda; its value becomes
        // jsonResponse, which execute returns.
        var jsonResponse = tryQuickly(client) {
            val response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody buffers a copy of the body without consuming it, so the stream is still
            // readable below and the text stays available for error parsing.
            val codeResponse = response.peekBody(Long.MAX_VALUE).string()

            // A missing body or stream throws BnppEmptyResponseException with serviceName. The
            // body is parsed before any error rule is checked, so an unreadable body fails here
            // first.
            val jsonResult = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonClientInformationConfirmationResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            // Error management
            val errorRules = globalErrorManager.parseErrorType(codeResponse)
            // An Unknown error type skips error handling, and the first parsed result is returned
            // unchanged.
            if (errorRules !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorRules)) {
                    // Only SuccessWithRetry triggers a second call, which reuses the same Request.
                    // Every other action falls through to the first result.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Retry the request
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse) // throw errors

                        // The retried reply is returned in place of the first and is not passed
                        // through the error rules again, so there is at most one retry.
                        return@tryQuickly (
                                retryResponse.body?.byteStream()?.let {
                                    objectMapper.readValue(it, JsonClientInformationConfirmationResponse::class.java)
                                } ?: throw BnppEmptyResponseException(serviceName)
                                )

                    }
                    else -> {
                    }
                }
            }
            // End of error management

            return@tryQuickly jsonResult
        }

        return jsonResponse
    }

    /**
     * TOKEN_PREFIX ends with a space so the token can be appended directly.
     */
    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val TOKEN_PREFIX = "Bearer "
        const val NOTIFY = "Notify"
    }
}
