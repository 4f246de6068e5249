/*
 * Bid-side match of the ask class with the same shape: one nullable BigDecimal price, and Jackson
 * ignores unknown keys.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesBidAskDataBidJson(
        @JsonProperty("price") val price: BigDecimal?
)
