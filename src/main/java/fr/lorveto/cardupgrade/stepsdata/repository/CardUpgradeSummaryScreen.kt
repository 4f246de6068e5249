/*
 * Holds one summary screen's product, optional label, information, PDFs and mentions.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

data class CardUpgradeSummaryScreen (
    val product: String,
    val libelle: String?,
    val information: String,
    val pdf: List<CardUpgradePdf>,
    val mentions: String
)
