package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.math.BigDecimal

/**
 * Details of the last entry
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetPricesDataLastJson(
    @JsonProperty("price") val price: BigDecimal?,
    @JsonProperty("performance") val performance: GetPricesDataLastPerformanceJson,
    @JsonProperty("time") @JsonDeserialize(using = DateTimeWithZoneDeserializer::class) val time: org.threeten.bp.LocalDateTime?
)
