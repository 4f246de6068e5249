/*
 * Result of a pending-signature lookup: either nothing pending, or the list of pending signatures
 * found.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.lifeinsurance.domain.PendingSignature

sealed interface LifeInsurancePending {

    object LifeInsurancePendingNone : LifeInsurancePending

    data class LifeInsurancePendingAvailable(
        val data: List<PendingSignature>,
    ) : LifeInsurancePending
}
