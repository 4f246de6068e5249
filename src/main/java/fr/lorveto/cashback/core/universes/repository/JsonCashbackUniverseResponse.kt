/*
 * Jackson model for one universe, nesting children of the same type. Unknown JSON fields are
 * ignored, and Keep stops shrinking from stripping the class.
 */
package fr.lorveto.cashback.core.universes.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackUniverseResponse(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("parentId")
    val parentId: String?,
    @JsonProperty("childUniverses")
    val childUniverses: List<JsonCashbackUniverseResponse>?
)
