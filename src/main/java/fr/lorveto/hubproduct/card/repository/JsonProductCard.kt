/*
 * Top-level product card read from JSON, whose only field is a JsonTemplate under the template
 * key.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProductCard(
    @JsonProperty("template")
    val template: JsonTemplate,
)
