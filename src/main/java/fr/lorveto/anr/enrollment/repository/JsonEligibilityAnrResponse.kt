/*
 * Top-level eligibility reply deserialized by Jackson: a string return code plus the data wrapper,
 * both declared non-nullable.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrResponse(
    @param:JsonProperty("codeRetour") val codeRetour: String,
    @param:JsonProperty("data") val data: JsonEligibilityAnrResponseData
)
