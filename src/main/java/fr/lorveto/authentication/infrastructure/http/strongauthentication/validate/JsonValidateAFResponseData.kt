/*
 * Jackson wrapper around the validation details object. Unknown fields are skipped, and the nested
 * object is non-null.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidateAFResponseData(
    @JsonIgnoreProperties("infosValidationAF") val infosValidationAF: JsonInfosValidationAF,
)
