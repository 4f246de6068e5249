/*
 * Immutable result of one load: a journey id and its cards. Each card carries exactly one Travel
 * record, whose price, period and dates may be absent.
 */
package fr.lorveto.option_travel.init.repository

import java.math.BigDecimal

data class OptionTravelEntity(
  val journeyId: String,
  val cards: List<Card>,
) {
  data class Card(
    val ikacmon: String,
    val hiddenPan: String?,
    val productLabel: String,
    val debitType: String?,
    val accountNumber: String?,
    val accountLabel: String?,
    val travel : Travel
  )

  /**
   * Dates stay plain strings, with no parsing here.
   */
  data class Travel(
    val owned: Boolean,
    val price: BigDecimal?,
    val period: String?,
    val requestDate: String?,
    val effectiveDate: String?,
  )
}
