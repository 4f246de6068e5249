/*
 * Jackson model of an eligibility result; the JSON key "eligible" maps to the property
 * eligibility, and unknown keys are skipped instead of failing.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Eligibility(
    @JsonProperty("commercialRelationship")
    val commercialRelationship: String,
    @JsonProperty("eligible")
    val eligibility: Boolean
)
