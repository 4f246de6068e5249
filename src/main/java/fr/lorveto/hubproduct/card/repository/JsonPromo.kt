/*
 * Holds promo data from JSON, an image string under img that may be null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPromo(
    @JsonProperty("img")
    val img: String?,
)
