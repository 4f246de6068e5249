/*
 * Result of an eligibility fetch: either unavailable, or the filtered list of operation
 * eligibilities.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.OperationEligibility

sealed class ContractEligibilityResult {
    object EligibilityUnavailable : ContractEligibilityResult()
    data class Success(val contractEligibilities: List<OperationEligibility>) : ContractEligibilityResult()
}
