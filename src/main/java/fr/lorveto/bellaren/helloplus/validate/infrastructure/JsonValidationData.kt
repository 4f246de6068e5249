/*
 * Reads the response's idprocess value into the nullable idProcess property and ignores every
 * other field.
 */
package fr.lorveto.bellaren.helloplus.validate.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonValidationData(
    @JsonProperty("idprocess") val idProcess: String?
)
