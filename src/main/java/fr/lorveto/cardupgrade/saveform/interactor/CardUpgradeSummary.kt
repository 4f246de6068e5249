/*
 * Immutable record gathering the journey, product, account, limits, price, options, insurance,
 * address and contact data of a card upgrade, with the save-form price, option and address types
 * imported under shorter aliases.
 */
package fr.lorveto.cardupgrade.saveform.interactor

import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormOptionsDetails as SaveFormOptionsDetails

import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormAddress as SaveFormAddress

import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormCardPrice as CardPrice

/**
 * As a data class, it compares by all eighteen fields and offers copy; only labelInsurance may be
 * null, and no field has a default.
 */
data class CardUpgradeSummary(
    val idJourney: String,
    val productCode: String,
    val productLabel: String,
    val accountNumber: String,
    val accountLabel: String,
    val debitType: String,
    val paymentLimit: Int,
    val withdrawLimit: Int,
    val cardPrice: CardPrice,
    val options: List<SaveFormOptionsDetails>,
    val isEspritLibre: Boolean,
    val labelPackageEL: String,
    val labelInsurance: String?,
    val isAssurcompte: Boolean,
    val address: SaveFormAddress,
    val email: String,
    val phoneNumber: String,
    val domiciliation: String
)
