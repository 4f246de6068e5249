/*
 * Holds one string for each of four order-nature keys inside the order-mask response.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra nature keys in the JSON are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderNatureMapResponse(
    val SUB: String,
    val BBA: String,
    val BUY: String,
    val SEL: String
)
