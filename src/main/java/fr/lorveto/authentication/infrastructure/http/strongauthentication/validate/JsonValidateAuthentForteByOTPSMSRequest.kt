/*
 * Jackson request body that carries the one-time password string under the "otp" key. Unknown
 * fields are ignored.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidateAuthentForteByOTPSMSRequest(
    @JsonProperty("otp") val otp: String,
)
