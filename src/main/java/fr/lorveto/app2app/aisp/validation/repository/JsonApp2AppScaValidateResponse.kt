/*
 * JSON reply of a validation call; unknown fields are ignored so extra keys don't fail parsing. A
 * null errorCode is what the repository treats as success.
 */
package fr.lorveto.app2app.aisp.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppScaValidateResponse(
        @JsonProperty("access_token") val accessToken: String?,
        @JsonProperty("validationDate") val validationDate: String?,
        @JsonProperty("errorCode") val errorCode: Int?
)
