/*
 * Maps the solicitation doc block, which shares the data block's coercition, message code and
 * status but carries a remediated date.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields are nullable and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSolicitationDoc(
        @JsonProperty("coercition")
        val coercition: JsonCoercition?,
        @JsonProperty("remediatedDate")
        val remediatedDate: String?,
        @JsonProperty("responseMessageCode")
        val responseMessageCode: String?,
        @JsonProperty("solicitationStatus")
        val solicitationStatus: String?
)
