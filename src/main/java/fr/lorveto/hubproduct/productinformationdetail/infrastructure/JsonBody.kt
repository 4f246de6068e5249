/*
 * Holds one parsed detail body, a title plus its list of elements, bound by Jackson to the title
 * and elements keys shared with the deserializer's constants; unknown keys are ignored.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.ELEMENTS
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.TITLE

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBody(@JsonProperty(TITLE) val title: String, @JsonProperty(ELEMENTS) val elements: List<JsonElement>)
