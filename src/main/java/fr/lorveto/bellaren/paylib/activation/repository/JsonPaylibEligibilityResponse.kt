/*
 * Jackson models for the eligibility response, split into success and error subtypes of a sealed
 * class. Unknown JSON fields are ignored. The "walletExist" field maps to hasAvailableWallet. The
 * error subtype carries only a nullable code.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sealed class representing a Paylib eligibility response
 */
sealed class JsonPaylibEligibilityResponse {
    /**
     * Only hasAvailableWallet is non-nullable here. Accounts and user are nullable, so every
     * consumer must handle them being null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    /**
     * Successful eligibility response
     */
    data class JsonPaylibEligibilitySuccessResponse(
        @JsonProperty("accounts") val accounts: ArrayList<JsonPaylibAccount>?,
        @JsonProperty("walletExist") val hasAvailableWallet: Boolean,
        @JsonProperty("user") val user: JsonPaylibUser?
    ) : JsonPaylibEligibilityResponse()

    /**
     * Error eligibility response
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonPaylibEligibilityErrorResponse(
        @JsonProperty("code") val code: Int?
    ) : JsonPaylibEligibilityResponse()
}
