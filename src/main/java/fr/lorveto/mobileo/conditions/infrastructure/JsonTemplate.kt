/*
 * Middle level of the nesting, holding the body object; unknown fields of the template are
 * skipped.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonTemplate(
    @JsonProperty("body")
    val body: JsonBody
)
