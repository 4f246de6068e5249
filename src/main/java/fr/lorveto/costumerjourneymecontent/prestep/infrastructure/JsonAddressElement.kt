/*
 * Holds one key/value pair read from JSON; value is nullable, so a JSON null can be stored in it.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAddressElement(@JsonProperty("key") val key: String,
                              @JsonProperty("value") val value: String?) {
}
