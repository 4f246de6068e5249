package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Details of prices for the Bid and Ask
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesBidAskDataJson(
    @JsonProperty("bid") val bid: GetPricesBidAskDataBidJson,
    @JsonProperty("ask") val ask: GetPricesBidAskDataAskJson
)
