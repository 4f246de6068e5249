/*
 * Groups payment distribution details with a contact time held as text.
 */
package fr.lorveto.lifeinsurance.domain

data class LifeInsurancePaymentInfos(
    val distributionsInfos: LifeInsurancePaymentDistributionsInfos,
    val contactTime: String
)
