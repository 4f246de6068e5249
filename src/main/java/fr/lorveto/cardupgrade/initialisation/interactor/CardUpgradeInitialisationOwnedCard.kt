/*
 * Holds one owned card as the initialisation interactor uses it: its identifiers, account and
 * product labels, limits, optional Esprit Libre details and associated upgrade cards.
 */
package fr.lorveto.cardupgrade.initialisation.interactor

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationEspritLibreDetails as EspritLibreDetails

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard

/**
 * isSelected is the only var; the interactor sets it in place when it preselects a card or matches
 * one by account number.
 */
data class CardUpgradeInitialisationOwnedCard(
    val cardId: String,
    val hiddenPan: String,
    val accountNumber: String,
    val accountLabel: String,
    val productCode: String,
    val productLabel: String,
    val ecvCarte: String,
    val paymentLimit: Int,
    val withdrawLimit: Int,
    var isSelected: Boolean,
    val espritLibreDetails: EspritLibreDetails?,
    val associatedCards: List<AssociatedCard>,
    val multiCardAccount: Boolean
)
