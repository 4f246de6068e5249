/*
 * JSON body of the validation PUT, which carries only the credential; the scaId goes in the URL.
 */
package fr.lorveto.pisp.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPispScaValidateRequest(
    @JsonProperty("credential")
    val credential: String,
)
