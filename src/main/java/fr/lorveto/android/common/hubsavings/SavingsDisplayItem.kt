/*
 * Sealed root of hub rows, each of which exposes its base display fields.
 */
package fr.lorveto.android.common.hubsavings

sealed class SavingsDisplayItem {
    abstract val savingsDisplayModel: SavingsBaseDisplayModel
}
