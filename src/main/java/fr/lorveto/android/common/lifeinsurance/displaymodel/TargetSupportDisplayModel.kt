/*
 * Holds a target support and its percentage, both as display strings.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel

data class TargetSupportDisplayModel(
        val targetSupport: String,
        val percentage: String
)
