package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Details of prices
 *
 * @sample
 * "data": {
 *   "latest": {...}
 * }
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesDataJson(
    @JsonProperty("latest") val latest: GetPricesDataLastJson
)
