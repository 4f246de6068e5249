/*
 * Holds one card's name, legal index and drawable for the card visuals list.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

import androidx.annotation.DrawableRes

data class CardUpgradeOffersComparisonCardVisualViewModel(
    val cardName: String,
    val legalIndex: String,
    @DrawableRes val cardDrawableRes: Int
)
