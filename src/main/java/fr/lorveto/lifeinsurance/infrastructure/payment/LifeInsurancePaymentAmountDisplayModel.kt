/*
 * Holds the typed amount text and its over-maximum and continue-enabled flags.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

data class LifeInsurancePaymentAmountDisplayModel(
    val paymentAmount: String = "",
    val isAmountOverMaximum: Boolean = false,
    val isContinueButtonActive: Boolean = false
)
