/*
 * A card's name and legal index, matched to that card's details by list position.
 */
package fr.lorveto.cardupgrade.offerscomparison.interactor

data class CardUpgradeOffersComparisonCardVisuals(val cardName: String, val cardLegalIndex: String)
