/*
 * Options choice screen built by the repository from its JSON form, with PDFs mapped.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

data class CardUpgradeOptionsChoiceScreen(
    val product: String,
    val libelle: String,
    val information: String,
    val pdf: List<CardUpgradePdf>,
    val mentions: String
)
