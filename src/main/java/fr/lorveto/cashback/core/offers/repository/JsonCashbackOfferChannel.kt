/*
 * Offer channel as written in JSON, read and written by Jackson through each status string.
 */
package fr.lorveto.cashback.core.offers.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class JsonCashbackOfferChannel(@get:JsonValue val status: String) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),
  BOTH("BOTH")
}
