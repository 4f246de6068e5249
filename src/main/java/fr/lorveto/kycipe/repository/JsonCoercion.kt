/*
 * Jackson model for a coercion object that holds only a nullable status string and ignores unknown
 * fields.
 */
package fr.lorveto.kycipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCoercion (
    @JsonProperty("status")
    val status : String?
)
