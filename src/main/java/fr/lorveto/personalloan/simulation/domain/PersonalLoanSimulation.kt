/*
 * Immutable result of one personal-loan simulation, with money values as BigDecimal, duration as
 * Int, two Boolean flags and text fields for messages. Equality and copy cover all sixteen fields.
 */
package fr.lorveto.personalloan.simulation.domain

import java.math.BigDecimal

data class PersonalLoanSimulation(
	val referenceSimulation: String,
	val projectAmount: BigDecimal,
	val projectDuration: Int,
	val monthlyPaymentWithoutInsurance: BigDecimal,
	val tnc: BigDecimal,
	val taeg: BigDecimal,
	val interestAmount: BigDecimal,
	val administrativeFees: BigDecimal,
	val globalAmount: BigDecimal,
	val loanEligibilityIndicator: String,
	val isPromo: Boolean,
	val isRecommendedSimulation: Boolean,
	val message: String,
	val idMessage: String,
	val durationErrorMessage: String,
	val amountErrorMessage: String
)
