package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Details of the variation in intraday
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesDataLastIntradayJson(
    @JsonProperty("absolute") val absolute: BigDecimal?,
    @JsonProperty("relative") val relative: BigDecimal?
)
