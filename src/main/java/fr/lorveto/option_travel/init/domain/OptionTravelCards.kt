/*
 * Domain data for one journey: the cards on offer, each with its account details and travel option
 * state.
 */
package fr.lorveto.option_travel.init.domain

import java.math.BigDecimal

data class OptionTravelCards(val journeyId: String,
                             val cards: List<Card>) {
    data class Card(val ikacmon: String,
                    val hiddenPan: String,
                    val productLabel: String,
                    val debitType: String,
                    val accountNumber: String,
                    val accountLabel: String,
                    val travel: Travel)

    /**
     * Travel option state of one card; price is a BigDecimal, while period and effectiveDate stay
     * as raw strings.
     */
    data class Travel(val owned: Boolean,
                      val price: BigDecimal,
                      val period: String,
                      val effectiveDate:String)
}
