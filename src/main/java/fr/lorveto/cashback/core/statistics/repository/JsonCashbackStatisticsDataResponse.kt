/*
 * Jackson model of the statistics payload: unknown fields are ignored, the JSON key cashbackNumber
 * fills cashbackCount, and date may be null, in which case StatisticsRepository substitutes the
 * clock's current date.
 */
package fr.lorveto.cashback.core.statistics.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackStatisticsDataResponse(
    @JsonProperty("date")
    val date: OffsetDateTime?,
    @JsonProperty("cashbackNumber")
    val cashbackCount: Int,
    @JsonProperty("totalPendingCashbackAmount")
    val totalPendingCashbackAmount: BigDecimal,
    @JsonProperty("totalValidatedCashbackAmount")
    val totalValidatedCashbackAmount: BigDecimal,
    @JsonProperty("totalPaidCashbackAmount")
    val totalPaidCashbackAmount: BigDecimal
)
