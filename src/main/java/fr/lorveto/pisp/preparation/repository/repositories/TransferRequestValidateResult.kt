package fr.lorveto.pisp.preparation.repository.repositories

import fr.lorveto.pisp.preparation.domain.PispTransferRequestValidate

/**
 * Object regrouping all Transfer Request Validate results.
 *
 * @property Success Success case.
 * @property transferRequestValidate PISP Transfer Request Validate if succeed.
 * @property Failure Failure case.
 */
sealed class TransferRequestValidateResult {
    /**
     * Validation data is available only on success; Failure carries no detail about why the call
     * failed.
     */
    data class Success(val transferRequestValidate: PispTransferRequestValidate) :
        TransferRequestValidateResult()

    object Failure : TransferRequestValidateResult()
}
