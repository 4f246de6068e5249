/*
 * Binds a header bar's single text field from the text key, ignoring any other keys in the JSON
 * object.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonElementDeserializer.Companion.TEXT

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonHeaderBar(@JsonProperty(TEXT) val text: String)
