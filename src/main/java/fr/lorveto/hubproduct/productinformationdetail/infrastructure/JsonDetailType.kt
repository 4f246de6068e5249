/*
 * Defines the closed set of detail block shapes: plain text, slider, list, advice and mentions.
 * Each shape binds its fields through the deserializer's key constants. Decoding of the base type
 * goes to JsonElementDeserializer, which reads the block's type field and builds the matching
 * subclass by hand.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.ELEMENTS
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.TEXT
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.TITLE

@Keep
@JsonDeserialize(using = JsonElementDeserializer::class)
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonDetailType {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDetailText(@JsonProperty(TEXT) val text: String) : JsonDetailType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDetailSlider(@JsonProperty(ELEMENTS) val elements: List<JsonSliderElement>) : JsonDetailType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDetailList(@JsonProperty(TITLE) val title: String, @JsonProperty(ELEMENTS) val elements: List<JsonListElement>) : JsonDetailType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDetailAdvice(@JsonProperty(TITLE) val title: String, @JsonProperty(TEXT) val text: String) : JsonDetailType()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDetailMentions(@JsonProperty(TITLE) val title: String, @JsonProperty(ELEMENTS) val elements: List<JsonListElement>) : JsonDetailType()
}
