/*
 * Holds the display-ready values of a non-Poka simulation result. Amounts stay BigDecimal, while
 * duration and rates come preformatted as strings, and the presenter swaps the title and button
 * text with copy.
 */
package fr.lorveto.personalloan.nonpoka.result.infrastructure

import java.math.BigDecimal

data class PersonalLoanNonPokaResultViewModel(
        val headerTitle: String,
        val amount: BigDecimal,
        val duration: String,
        val monthlyPaymentWithoutInsurance: BigDecimal,
        val tnc: String,
        val taeg: String,
        val interestAmount: BigDecimal,
        val shouldShowPromoOffer: Boolean,
        val isFreeOfAdministrativeFees: Boolean,
        val administrativeFees: BigDecimal,
        val globalAmount: BigDecimal,
        val continueButtonTitle: String
)
