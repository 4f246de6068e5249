/*
 * Pairs a product identifier with its life-cycle assessment state.
 */
package fr.lorveto.authentication.entity

data class EPrivateUserSubscription(
        val productId: String,
        val lifeCycleAssessment: LifeCycleAssessment
)
