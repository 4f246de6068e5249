package fr.lorveto.authentication.rpim.af90.sca.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents SCA Validate Json Request.
 */
@Keep
data class JsonAf90ScaValidateRequest(
    @JsonProperty("credential") val credential: String
)
