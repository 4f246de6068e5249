/*
 * An option's name paired with its price amount and period.
 */
package fr.lorveto.cardupgrade.saveform.interactor

data class CardUpgradeSaveFormOptionsDetails(
    val name: String,
    val price: CardUpgradeSaveFormOptionsPrice
)
