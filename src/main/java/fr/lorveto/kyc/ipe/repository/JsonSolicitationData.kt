/*
 * Maps the solicitation data block: status codes, eligibility, next update date, a message code
 * and an optional coercition entry.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so any key may be absent; eligible and the date stay raw strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSolicitationData(
        @JsonProperty("codeStatus")
        val codeStatus: String?,
        @JsonProperty("coercition")
        val coercition: JsonCoercition?,
        @JsonProperty("eligible")
        val eligible: String?,
        @JsonProperty("nextUpdateDate")
        val nextUpdateDate: String?,
        @JsonProperty("responseMessageCode")
        val responseMessageCode: String?,
        @JsonProperty("solicitationStatus")
        val solicitationStatus: String?
)
