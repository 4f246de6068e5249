/*
 * Carries insurance details for display, with the rate already formatted text.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import java.math.BigDecimal

data class PersonalLoanInsuranceDetailsDisplayModel(
    val insuranceLabel: String,
    val insuranceGlobalAmount: BigDecimal,
    val globalTaea: String,
)
