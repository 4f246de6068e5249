package fr.lorveto.transfer.shared.strongauthentication.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonRequest
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonResponse

class TransferStrongAuthenticationRemoteDataSource : AbstractDataSource<TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams, TransferStrongAuthenticationJsonResponse>() {

    /**
     * Builds the request from the params one field to one field and returns the mapped JSON
     * response.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams): TransferStrongAuthenticationJsonResponse {
        val request = TransferStrongAuthenticationJsonRequest(
            //prepare request
            idExecution = param.transferId,
            refBenef = param.beneficiaryId,
            montant = AmountFormatter.getInstance(2).format(param.amount),
            typeReglementFrais = param.feeRepartitionType,
            destPECI = param.beneficiaryMail,
            typeVirementSic = param.transferType,
            typeOperation = param.operationType,
            idTransactionAF = param.strongAuthenticationTransactionId
        )
        // The third argument is passed as true; with no response body a BnppEmptyResponseException
        // can be thrown, as declared above.
        return processRequestAndMapResponse(serviceUri, request, true)
    }
}
