/*
 * Models the two shapes a subscription validation response can take: a success carrying two
 * identifiers, or a failure carrying a list of code and message pairs. Being sealed, it lets
 * callers match exhaustively. No polymorphic type annotation is declared, so the caller must pick
 * which subtype to deserialize into.
 */
package fr.lorveto.livreta.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonLivretAValidationSouscription {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
        @JsonProperty("accountId") val accountId: String,
        @JsonProperty("gccId") val gccId: String
    ) : JsonLivretAValidationSouscription()

    /**
     * An empty returnCode array still produces a failure object, so code reading the messages has
     * to handle zero entries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage(
        @JsonProperty("returnCode") val returnCode: List<ReturnCode>
    ): JsonLivretAValidationSouscription() {

        @JsonIgnoreProperties(ignoreUnknown = true)
        @Keep
        data class ReturnCode(
            @JsonProperty("code") val code: String,
            @JsonProperty("message") val message: String
        )
    }
}
