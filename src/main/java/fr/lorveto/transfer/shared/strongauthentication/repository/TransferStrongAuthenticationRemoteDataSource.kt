/*
 * Sends a transfer's strong-authentication request to the remote service and returns the parsed
 * JSON response. The single execute method copies the repository parameters onto the JSON request,
 * formats the amount, serializes the request and posts it. It relies on the client, serviceUri,
 * objectMapper and JSON_MEDIA_TYPE inherited from AbstractDataSource, and it decodes the reply
 * with mapJsonFromResponse.
 */
package fr.lorveto.transfer.shared.strongauthentication.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonRequest
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TransferStrongAuthenticationRemoteDataSource : AbstractDataSource<TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams, TransferStrongAuthenticationJsonResponse>() {

    /**
     * The annotation only lists the exception for Java callers, since Kotlin does not enforce
     * checked exceptions.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams): TransferStrongAuthenticationJsonResponse {
        // Each field is copied one to one, except the amount, which is turned into a string by
        // AmountFormatter instead of being sent as a BigDecimal.
        val request = TransferStrongAuthenticationJsonRequest(
            //prepare request
            referenceVirement = param.transferId,
            idBeneficiaire = param.beneficiaryId,
            montant = AmountFormatter.getInstance(2).format(param.amount),
            typeRepartitionFrais = param.feeRepartitionType,
            emailBeneficiaire = param.beneficiaryMail,
            typeVir = param.transferType,
            typeOperation = param.operationType,
            idTransaction = param.strongAuthenticationTransactionId
        )
        // Builds a POST whose body is the serialized request, runs it through executeAndCheck, and
        // maps the returned response onto the typed JSON response.
        return mapJsonFromResponse(client.newCall(Request.Builder().setUri(serviceUri).post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE)).build()).executeAndCheck())
    }
}
