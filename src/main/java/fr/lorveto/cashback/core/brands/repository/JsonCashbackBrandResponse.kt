/*
 * Jackson model of one brand in the cashback API. Only id is declared non-null, so every other
 * field may be missing or null in the JSON.
 */
package fr.lorveto.cashback.core.brands.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.cashback.core.logo.repository.JsonCashbackLogoResponse
import fr.lorveto.cashback.core.universes.repository.JsonCashbackUniverseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackBrandResponse(
    @JsonProperty("id") val id: String,
    @JsonProperty("name") val name: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("legalTerms") val legalTerms: String?,
    @JsonProperty("logo") val logo: JsonCashbackLogoResponse?,
    @JsonProperty("offerStatistics") val offerStatistics: JsonCashbackOfferStatisticsResponse?,
    @JsonProperty("universes") val universes: List<JsonCashbackUniverseResponse>?
)
