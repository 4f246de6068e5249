/*
 * Variants of a body element: plain text, a slider of img and text entries, and a titled list of
 * text entries. Jackson builds every variant through JsonElementDeserializer, named on the sealed
 * base, which reads the same field names these annotations give.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = JsonElementDeserializer::class)
internal sealed class JsonElementType {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonElementText(
        @JsonProperty("text")
        val text: String
    ) : JsonElementType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonElementSlider(
        @JsonProperty("elements")
        val elements: List<JsonSliderElement>
    ) : JsonElementType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonElementList(
        @JsonProperty("title")
        val title: String,
        @JsonProperty("elements")
        val elements: List<JsonListElement>
    ) : JsonElementType()
}
