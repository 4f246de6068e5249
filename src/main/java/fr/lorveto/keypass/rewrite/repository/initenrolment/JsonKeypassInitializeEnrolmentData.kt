/*
 * Jackson-mapped payload nested in the enrolment envelope, carrying its own return code and
 * message, the token and its signature, and two nullable values, the phone number and the risk
 * level, which the transformer checks and defaults.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonKeypassInitializeEnrolmentData
constructor(
        @JsonProperty("codeRetour")
        val returnCode: Long,
        @JsonProperty("message")
        val message: String,
        @JsonProperty("numTelANRAnonyme")
        val anonymousANRPhoneNumber: String?,
        @JsonProperty("jetonBNPP")
        val token: String,
        @JsonProperty("signature")
        val tokenSignature: String,
        @JsonProperty("riskLevel")
        val riskLevel: Int?
)
