/*
 * Maps one operation record from JSON. The amount and the booking date are parsed into their own
 * nested classes, while the two labels stay plain strings.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the record are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtosOperationsDetails (
    @JsonProperty("transactionAmount")
    val transactionAmount: JsonAtosOperationsDetailsTransactionAmount,
    @JsonProperty("bookingDate")
    val bookingDate: JsonAtosOperationsDetailsBookingDate,
    @JsonProperty("libSimplTypeOpe")
    val libSimplTypeOpe: String,
    @JsonProperty("libSimplOpe")
    val libSimplOpe: String
)
