/*
 * Contract for the foreign-payment screen: load a card's zone state, search with the checked
 * zones, and save the zone choices.
 */
package fr.lorveto.android.common.card.foreignpayment

import fr.lorveto.core.entity.card.ceiling.CeilingZone

interface ForeignPaymentPresenter {

    fun loadCeilings(cardNumber: String) : Unit

    fun applyCeilingSearch(searchWord: String, ceilingViewModels: Map<CeilingZone, CardForeignPaymentViewModel>): Unit

    fun updateCeilings(cardNumber: String, ceilingViewModels: Map<CeilingZone, CardForeignPaymentViewModel>): Unit
}
