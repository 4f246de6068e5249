/*
 * Reply of the check: a null code means success, otherwise message describes the failure. Unknown
 * JSON fields are ignored when decoding.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEmailVerificationActivationCodeResponse internal constructor(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("message")
    val message: String,
)
