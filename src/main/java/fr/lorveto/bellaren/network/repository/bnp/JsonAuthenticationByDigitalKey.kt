/*
 * Decodes a JSON object whose only bound field, "active", is a flag for authentication by digital
 * key; other keys are ignored.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuthenticationByDigitalKey(
        @JsonProperty(value = "active")
        val active: Boolean
) {
}
