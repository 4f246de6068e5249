/*
 * Card choice screen built by the repository from its JSON form, with PDF urls resolved.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

data class CardUpgradeCardChoiceScreen(
    val product: String,
    val pdf: List<CardUpgradePdf>,
    val mentions: String
)
