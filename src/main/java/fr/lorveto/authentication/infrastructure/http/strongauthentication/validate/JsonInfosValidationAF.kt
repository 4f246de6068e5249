/*
 * Jackson model of the validation details: a return code and an optional count of remaining
 * attempts. Unknown JSON fields are ignored.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInfosValidationAF(
    @JsonIgnoreProperties("codeRetourAF") val codeRetourAF: Int,
    @JsonProperty("nbreEssaisRestants") val nbreEssaisRestants: Int?,
)
