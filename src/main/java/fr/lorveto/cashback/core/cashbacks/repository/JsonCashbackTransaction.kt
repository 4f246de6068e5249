/*
 * Jackson model for one cashback transaction entry, holding its timestamp, origin, amount, logo
 * and status.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.cashback.core.logo.repository.JsonCashbackLogoResponse
import java.math.BigDecimal
import org.threeten.bp.OffsetDateTime

/**
 * Unknown JSON keys are skipped. With Jackson's default enum handling, status must match a
 * TransactionStatus constant name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackTransaction(
    @JsonProperty("date") val date: OffsetDateTime,
    @JsonProperty("origin") val origin: String,
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("logo") val logo: JsonCashbackLogoResponse,
    @JsonProperty("status") val status: TransactionStatus
)
