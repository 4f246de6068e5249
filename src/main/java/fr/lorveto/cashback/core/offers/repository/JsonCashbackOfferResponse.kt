package fr.lorveto.cashback.core.offers.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.cashback.core.brands.repository.JsonCashbackBrandResponse
import java.math.BigDecimal
import org.threeten.bp.OffsetDateTime

/**
 * Unknown JSON fields are ignored, so fields the server adds don't break parsing. Only id,
 * maxCashbacksPerConsumer, applicationChannel and brand are non-nullable, and the transformer uses
 * them with no fallback. It defaults some nullable fields, such as name, description and
 * cashbackRate, and passes others, such as dates, amounts and legalTerms, through as null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackOfferResponse(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("legalTerms") val legalTerms: String?,
    @JsonProperty("startDate") val startDate: OffsetDateTime?,
    @JsonProperty("endDate") val endDate: OffsetDateTime?,
    @JsonProperty("publicationDate") val publicationDate: OffsetDateTime?,
    @JsonProperty("cashbackRate") val cashbackRate: Double?,
    @JsonProperty("isConsumed") val isConsumed: Boolean?,
    @JsonProperty("minAmount") val minAmount: BigDecimal?,
    @JsonProperty("maxAmount") val maxAmount: BigDecimal?,
    @JsonProperty("maxCashbacksPerConsumer") val maxCashbacksPerConsumer: Int,
    @JsonProperty("applicationUrl") val applicationUrl: String?,
    @JsonProperty("applicationChannel") val applicationChannel: JsonCashbackOfferChannel,
    @JsonProperty("brand") val brand: JsonCashbackBrandResponse
)
