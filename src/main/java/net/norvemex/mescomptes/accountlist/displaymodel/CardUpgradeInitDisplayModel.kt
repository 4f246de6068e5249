/*
 * Carries the card upgrade's initial-step values, with flags deciding whether delayed debit, fee
 * explanation and dynamic cryptogram choice appear or start checked.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class CardUpgradeInitDisplayModel(val info: CardUpgradeCommonDisplayModel, val shouldShowDelayedDebitType: Boolean, val membershipWording: String, val dynamicCryptogramFee:
String, val cardVisualDrawableRes : Int, val shouldCheckDynamicCryptogramByDefault : Boolean, val isDynamicCryptogramEnabled : Boolean, val shouldShowCardFeesExplanation: Boolean)
