/*
 * Binds one element of a body, its type string and its items, from the type and items keys, with
 * unknown keys skipped.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.TYPE

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonElement(@JsonProperty(TYPE) val type: String,
                       @JsonProperty("items") val items: List<JsonItem>)
