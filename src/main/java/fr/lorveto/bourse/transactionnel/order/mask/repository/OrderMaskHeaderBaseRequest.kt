/*
 * Request bodies for the order mask header, given Jackson property names; the sealed parent limits
 * callers to the two variants below.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
sealed class OrderMaskHeaderBaseRequest {

    @Keep
    data class OrderMaskHeaderRequest(
        @JsonProperty("codeIsin") val codeIsin: String,
    ) : OrderMaskHeaderBaseRequest()

    /**
     * Sends the same codeIsin key as the other variant, plus a place value.
     */
    @Keep
    data class OrderMaskHeaderWithNegotiationPlaceRequest(
        @JsonProperty("codeIsin") val codeIsin: String,
        @JsonProperty("place") val place: String,
    ) : OrderMaskHeaderBaseRequest()

}
