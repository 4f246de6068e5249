/*
 * Immutable display data for one owned card in card selection: ids, labels, masked number, limits,
 * account, tooltip texts and selection flag.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

data class CardUpgradeOwnedCardViewModel(
    val cardId: String,
    val productLabel: String,
    val hiddenPan: String,
    val paymentLimit: String,
    val withdrawLimit: String,
    val accountNumber: String,
    val accountLabel: String,
    val tooltipTitle: String,
    val tooltipContent: String,
    val isSelected: Boolean
)
