/*
 * Jackson models for the contacts response body. The caller picks Success or FailureWithMessage
 * from the HTTP status, so no type field is needed. Unknown JSON fields are ignored, and @Keep
 * stops code shrinking from removing the classes that Jackson reads by reflection.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep @JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonSmartContestationContactsResponse {
    @Keep @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(
        @JsonProperty("mailId") val mailId: String?,
        @JsonProperty("maskedMail") val maskedMail: String?,
        @JsonProperty("phoneNumberId") val phoneNumberId: String?,
        @JsonProperty("maskedPhoneNumber") val maskedPhoneNumber: String?,
    ) : JsonSmartContestationContactsResponse()

    @Keep @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureWithMessage(
        @JsonProperty("code") val code: String,
        @JsonProperty("details") val details: List<String>?,
        @JsonProperty("message") val message: String,
    ): JsonSmartContestationContactsResponse()
}
