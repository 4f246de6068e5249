/*
 * Describes a header action parsed from JSON. Type, picto and text are typed non-null, while url
 * and template are optional.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBodyHeaderAction(
    @param:JsonProperty("type") val type: String,
    @param:JsonProperty("picto") val picto: String,
    @param:JsonProperty("text") val text: String,
    @param:JsonProperty("url") val url: String?,
    @param:JsonProperty("template") val template: String?
)
