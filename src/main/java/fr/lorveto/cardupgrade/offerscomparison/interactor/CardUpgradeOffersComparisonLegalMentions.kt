/*
 * One legal mention, formatted as its index followed by its text.
 */
package fr.lorveto.cardupgrade.offerscomparison.interactor

data class CardUpgradeOffersComparisonLegalMentions(val legalIndex: String, val text: String)
