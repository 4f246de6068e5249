/*
 * Pairs an amount's on-screen text with its spoken accessibility text.
 */
package fr.lorveto.shared.android.ui.view

data class AmountDisplayModel(
    val displayedAmount: String,
    val accessibilityAmount: String,
)
