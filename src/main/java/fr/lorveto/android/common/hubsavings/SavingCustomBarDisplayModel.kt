/*
 * Ready-made labels for the savings bar, plus its raw ratio, where 1 means full.
 */
package fr.lorveto.android.common.hubsavings

data class SavingCustomBarDisplayModel(
        val maxAmount: String,
        val percentString: String,
        val percent: Float
)
