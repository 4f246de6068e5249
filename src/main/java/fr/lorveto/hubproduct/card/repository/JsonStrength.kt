/*
 * One strength entry read from JSON, holding four non-null strings.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys the JSON adds beyond these four are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonStrength(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("picto")
    val picto: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("item")
    val item: String,
)
