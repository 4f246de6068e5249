package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Details of prices
 *
 * @sample
 *  "data" : {
 *    "bid" :{...},
 *    "ask" :{...}
 *  }
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesBidAskJson(
    @JsonProperty("data") val data: GetPricesBidAskDataJson
)
