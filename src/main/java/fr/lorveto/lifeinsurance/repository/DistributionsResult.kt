/*
 * Holds either no distributions or a list of contract distributions, so a when over it has exactly
 * two cases.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractDistribution

/**
 * Sealed interface containing contract's distributions.
 */
sealed interface DistributionsResult {

    object DistributionsNone : DistributionsResult
    data class Success(val distributions: List<LifeInsuranceContractDistribution>) : DistributionsResult

}
