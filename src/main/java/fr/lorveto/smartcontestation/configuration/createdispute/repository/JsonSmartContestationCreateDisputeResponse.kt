/*
 * Jackson models for the create-dispute response body, as a sealed class with two variants. The
 * success variant holds the created folder's details, and the failure variant holds an error code,
 * a message and optional details.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
sealed class JsonSmartContestationCreateDisputeResponse{
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Success(
        @JsonProperty("factsSummary") val factsSummary: String,
        @JsonProperty("identifiantInterne") val identifiantInterne: String,
        @JsonProperty("disputedAmount") val disputedAmount: BigDecimal,
        @JsonProperty("recognizedAmount") val recognizedAmount: BigDecimal,
        @JsonProperty("reason") val reason: String,
        @JsonProperty("numberOfOperations") val numberOfOperations: Int,
        @JsonProperty("disputeFolderReference") val disputeFolderReference: String?,
        @JsonProperty("currentStatus") val currentStatus: String,
        @JsonProperty("maskedPan") val maskedPan: String,
        @JsonProperty("cardType") val cardType: String,
        @JsonProperty("dateOpposition") val dateOpposition: Date?,
        @JsonProperty("disputeFolderCreationDate") val disputeFolderCreationDate: String,
    ) : JsonSmartContestationCreateDisputeResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class FailureWithMessage(
        @JsonProperty("code") val code: String,
        @JsonProperty("details") val details: List<String>?,
        @JsonProperty("message") val message: String
    ) : JsonSmartContestationCreateDisputeResponse()
}
