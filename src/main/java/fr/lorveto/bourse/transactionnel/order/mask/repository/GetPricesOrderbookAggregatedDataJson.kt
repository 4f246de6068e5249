package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Details of the orders value data.
 *
 * @sample
 * "data": {
 *   "bids": [...], "asks": [...]
 * }
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesOrderbookAggregatedDataJson(
    @JsonProperty("bids") val bids: List<GetPricesOrderbookDetailsJson>,
    @JsonProperty("asks") val asks: List<GetPricesOrderbookDetailsJson>
)
