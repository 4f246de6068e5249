/*
 * Jackson root of the universes response. The universes list is declared non-null, and unknown
 * fields are ignored.
 */
package fr.lorveto.cashback.core.universes.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackUniversesResponse(
    @JsonProperty("universes")
    val universes: List<JsonCashbackUniverseResponse>
)
