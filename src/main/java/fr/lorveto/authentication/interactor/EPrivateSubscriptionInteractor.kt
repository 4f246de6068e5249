/*
 * Decides whether the user holds the e-private subscription by fetching it from the subscription
 * service and checking its product id and lifecycle state. Network failures yield Unknown, which
 * callers can tell apart from a negative Success.
 */
package fr.lorveto.authentication.interactor

import fr.lorveto.authentication.entity.LifeCycleAssessment
import fr.lorveto.authentication.entity.EPrivateUserSubscription
import fr.lorveto.authentication.infrastructure.http.eprivateuser.EPrivateUserSubscriptionService
import fr.lorveto.shared.network.exception.BnpNetworkException

class EPrivateSubscriptionInteractor(
    private val repositoryEPrivate: EPrivateUserSubscriptionService
) {

    sealed class EPrivateResult {
        object Unknown : EPrivateResult()
        data class Success(val isEPrivate: Boolean) : EPrivateResult()
    }

    fun checkEPrivate(): EPrivateResult {
        return try {
            with(repositoryEPrivate.getSubscription()) {
                // This is true only when the product id equals the fixed code and the lifecycle is
                // active or active while closing; a matching but inactive subscription gives
                // Success(false).
                EPrivateResult.Success(productId == "PRO-0000000000297" && isActive(this))
            }
        } catch (e: BnpNetworkException) {
            EPrivateResult.Unknown
        }
    }

    private fun isActive(ePrivateUserSubscription: EPrivateUserSubscription) =
        ePrivateUserSubscription.lifeCycleAssessment == LifeCycleAssessment.ACTIVE ||
                ePrivateUserSubscription.lifeCycleAssessment == LifeCycleAssessment.ACTIVE_AND_IN_PROCESS_OF_CLOSING
}
