/*
 * Holds the final proposal as shown: duration and rates arrive as formatted text, money stays
 * BigDecimal, and charges come ready as display and accessibility text.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.shared.android.ui.view.AmountDisplayModel
import java.math.BigDecimal

data class PersonalLoanFinalProposalDisplayModel(
    val projectType: String,
    val projectAmount: BigDecimal,
    val projectDuration: String,
    val monthlyPaymentWithoutInsurance: BigDecimal,
    val tnc: String,
    val taeg: String,
    val monthlyPaymentWithInsurance: BigDecimal,
    val amountDue: BigDecimal,
    val interestsAmount: BigDecimal,
    val chargesAmount: AmountDisplayModel,
)
