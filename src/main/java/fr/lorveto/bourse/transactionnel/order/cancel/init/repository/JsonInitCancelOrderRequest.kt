/*
 * Request sent by InitCancelOrderRepository for cancellation details; Jackson serializes both
 * fields under their property names.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonInitCancelOrderRequest (
    @JsonProperty("orderReference")
    val orderReference: String,
    @JsonProperty("orderReferenceType")
    val orderReferenceType: String
)
