/*
 * Maps one orderbook entry read from JSON. Its price, volume and numberOrders are BigDecimal, so
 * decimal values keep their exact digits instead of being rounded as binary floating point would.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON fields are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetPricesOrderbookDetailsJson(

    @JsonProperty("numberOrders")
    val numberOrders: BigDecimal,
    @JsonProperty("volume")
    val volume: BigDecimal,
    @JsonProperty("price")
    val price: BigDecimal,
)
