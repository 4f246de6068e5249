package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Orders repartition for a security on the different order books.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesOrderbookAggregatedJson(
    @JsonProperty("data") val data: GetPricesOrderbookAggregatedDataJson
)
