/*
 * Holds the values the card upgrade confirmation step shows; priceWithoutPromo is the only
 * nullable field, so consumers must handle its absence.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class CardUpgradeConfirmationDisplayModel (val info: CardUpgradeCommonDisplayModel, val boundAccountNumber: String, val boundAccountName: String, val debitType: String, val priceWithoutPromo: String?, val offerTitle: String, val dynamicCryptogramChoice: AccountFeesState, val addFreeSpiritDisclaimer: Boolean, val cardFeesDrawableRes: Int)
