/*
 * Top-level Jackson model of the product hub response, holding only its required template.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductHubJsonResponse(
    @JsonProperty("template") val template: JsonTemplate
)
