/*
 * Sealed outcome of fetching the fields for a beneficiary modification. A when over it needs
 * exactly two branches: success with the mapped data, or failure with the NetworkException that
 * was caught.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryPrepareModification
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Outcome of fetching the fields that a beneficiary modification needs.
 */
sealed class PrepareModificationResult {
    data class PrepareModificationSuccess(val beneficiaryPrepareModification: BeneficiaryPrepareModification) : PrepareModificationResult()

    /**
     * Holds the exception that PrepareModificationRepository caught instead of rethrowing it.
     */
    data class PrepareModificationFailure(val exception: NetworkException) : PrepareModificationResult()
}
