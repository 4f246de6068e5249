/*
 * Outer Jackson model holding a template, whose body in turn holds the element list; other fields
 * are ignored.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonMobileoConditions(
    @JsonProperty("template")
    val template: JsonTemplate
)
