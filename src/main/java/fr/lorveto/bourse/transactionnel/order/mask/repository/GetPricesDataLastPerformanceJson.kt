/*
 * Jackson model for the "performance" object of a latest price, mapping only its "intraday"
 * variation and ignoring unknown keys.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept from code shrinking so Jackson can still find and build this class by reflection.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesDataLastPerformanceJson(
    @JsonProperty("intraday") val intraday: GetPricesDataLastIntradayJson
)
