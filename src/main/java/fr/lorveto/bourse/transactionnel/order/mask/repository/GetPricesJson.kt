package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Details of the prices
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesJson(
    @JsonProperty("data") val data: GetPricesDataJson
)
