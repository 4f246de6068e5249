package fr.lorveto.authentication.rpim.af90.sca.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents SCA Validate Json Response as received from Json.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAf90ScaValidateResponse(
    @JsonProperty("token_type") val tokenType: String? = null,
    @JsonProperty("expires_in") val expiresIn: String? = null,
    @JsonProperty("access_token") val accessToken: String? = null,
    @JsonProperty("errorCode") val errorCode: Int? = null,
    @JsonProperty("errorMessage") val errorMessage: String? = null,
    @JsonProperty("remainingAttempts") val remainingAttempts: Int? = null

)
