/*
 * Wraps the payment offer description text for distributions.
 */
package fr.lorveto.lifeinsurance.domain

data class LifeInsurancePaymentDistributionsInfos(
    val paymentOfferDescription: String
)
