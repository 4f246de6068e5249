/*
 * Outcome of a beneficiary-list fetch: Success carries the mapped list, and Failure wraps the
 * network exception caught by BeneficiaryListRepository.
 */
package fr.lorveto.beneficiaries.configuration.repository

import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryListInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class BeneficiaryListResult {
    data class Success(
            val beneficiaryListInformation: BeneficiaryListInformation
    ) : BeneficiaryListResult()

    data class Failure(val exception: BnpNetworkException) : BeneficiaryListResult()
}
