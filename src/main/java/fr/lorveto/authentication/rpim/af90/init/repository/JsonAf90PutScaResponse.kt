/*
 * Closed set of outcomes for the SCA put call: a success object, two error shapes with optional
 * code and message, and an unknown fallback. No type discriminator is declared here, so the
 * subtype is chosen by whoever builds the result.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown skips extra response keys instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
sealed class JsonAf90PutScaResponse {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    object JsonAf90PutScaResponseSuccess : JsonAf90PutScaResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonAf90PutScaMaxSendReachedError(
        @JsonProperty("errorCode")
        val errorCode: Int? = null,
        @JsonProperty("errorMessage")
        val errorMessage: String? = null
    ) : JsonAf90PutScaResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonAf90PutScaError(
        @JsonProperty("errorCode")
        val errorCode: Int? = null,
        @JsonProperty("errorMessage")
        val errorMessage: String? = null
    ) : JsonAf90PutScaResponse()

    object JsonAf90PutScaResponseUnknown : JsonAf90PutScaResponse()
}
