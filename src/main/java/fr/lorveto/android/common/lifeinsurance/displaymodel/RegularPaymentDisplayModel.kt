/*
 * Holds one regular payment as ready-to-show strings, with its per-support breakdown, as passed to
 * RegularPaymentView.showRegularPayment.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class RegularPaymentDisplayModel(
        val accountNumber: String,
        val statusLabel: String,
        val rawAmount: String,
        val chargeRate: String,
        val netAmount: String,
        val periodicity: String,
        val nextPayment: String,
        val supports: List<RegularPaymentSupportDisplayModel>
)
