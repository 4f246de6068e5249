/*
 * One PDF entry; url is null when the JSON url was blank.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

data class CardUpgradePdf(
    val name: String,
    val url: String?,
    val sortId: Int
)
