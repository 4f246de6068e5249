/*
 * Jackson model for one tips category, with optional title, picto and template strings, and @Keep
 * keeping it through code shrinking.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTipsCategoryResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("template") val template: String?
)
