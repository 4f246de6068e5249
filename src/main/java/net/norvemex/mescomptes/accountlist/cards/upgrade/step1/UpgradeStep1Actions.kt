/*
 * Calls from the first upgrade screen into its presenter: loading details, applying a promo code,
 * submitting choices and refreshing cryptogram visibility.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1

interface UpgradeStep1Actions {
    fun load()
    fun applyPromoCode(promoCode: String)
    fun submitUpgradeInit(isDynamicCryptogramCheckboxChecked: Boolean, isFreeSpirit: Boolean, isForfaitImmediat: Boolean, hasPromoCodeBeenApplied: Boolean)
    fun updateButtonVisibility(isInitialOfferAvailable: Boolean, isForfaitImmediat: Boolean, isForfaitDiffere: Boolean, isFreeSpirit: Boolean, hasPromoCodeBeenApplied: Boolean)
}
