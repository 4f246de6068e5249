/*
 * Body object holding the element list, each item decoded through JsonElementDeserializer; unknown
 * fields are skipped.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonBody(
    @JsonProperty("elements")
    val elements: List<JsonElementType>
)
