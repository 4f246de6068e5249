/*
 * Receives promo results: the code to keep, plus either a price text or the Free Spirit promo.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1

interface PromoView {
    fun showPromoText(promoText: String)
    fun showFreeSpiritPromo()
    fun savePromoCode(promoCode: String)
}
