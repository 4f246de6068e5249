/*
 * Holds one support's share of a regular payment as display strings.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class RegularPaymentSupportDisplayModel(
        val label: String,
        val percentage: String,
        val amount: String
)
