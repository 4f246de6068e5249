/*
 * Recap display values: amounts stay BigDecimal, while the durations and the TAEG rate arrive
 * already formatted as strings.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure

import java.math.BigDecimal

data class PersonalLoanNonPokaContrePropositionViewModel(
    val monthlyPayment: BigDecimal,
    val duration: String?,
    val recommendedMonthlyPayment: BigDecimal,
    val recommendedDuration: String,
    val projectAmount: BigDecimal,
    val taegRate: String
)
