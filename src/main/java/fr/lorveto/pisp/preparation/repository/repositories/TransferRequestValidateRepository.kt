package fr.lorveto.pisp.preparation.repository.repositories

import fr.lorveto.pisp.preparation.domain.PispTransferRequestValidate
import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateBody
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

/**
 * Facade repository Transfer Request Validate.
 *
 * @property dataSource Datasource for PISP SCA and transfer request answer.
 */
class TransferRequestValidateRepository(private val dataSource: DataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse>) {

    /**
     * Invoke the PISP Transfer Request Validate repository and get [TransferRequestValidateResult].
     * @param notify Should notify user or not.
     * @param transferRequestId Identification of the transfer request in API call.
     * @param debtorAccount Debtor account.
     * @param debtorAccountCurrency Debtor account currency.
     *
     * @return Transfer request validation or failure.
     */
    fun validateTransferRequest(
        notify: Boolean,
        transferRequestId: String,
        debtorAccount: String,
        debtorAccountCurrency: String
    ): TransferRequestValidateResult {
        // The flat arguments are packed here: notify and transferRequestId stay at request level,
        // while debtor account and currency go in the body.
        return try {
            val response = dataSource.execute(
                PispTransferRequestValidateRequest(
                    notify = notify,
                    transferRequestId = transferRequestId,
                    body = PispTransferRequestValidateBody(
                        debtorAccount = debtorAccount,
                        debtorAccountCurrency = debtorAccountCurrency
                    )
                )
            )
            // Mapping runs inside the try, but only NetworkException is caught, so a mapping error
            // still propagates.
            TransferRequestValidateResult.Success(mapToValidation(response))
        } catch (e: NetworkException) {
            TransferRequestValidateResult.Failure
        }
    }

    /**
     * Copies the four response fields unchanged into the domain object; the SCA id and
     * strong-authentication flag are what later SCA steps depend on.
     */
    private fun mapToValidation(json: JsonPispTransferRequestValidateResponse) =
        PispTransferRequestValidate(
            strongAuthentication = json.strongAuthentication,
            scaId = json.scaId,
            transactionId = json.transactionId,
            errorRedirectionUrl = json.errorRedirectionUrl
        )
}
