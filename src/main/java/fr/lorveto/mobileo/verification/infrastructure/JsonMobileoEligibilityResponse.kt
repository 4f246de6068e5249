/*
 * Jackson model of the eligibility reply; unknown fields are ignored and @Keep stops shrinking.
 */
package fr.lorveto.mobileo.verification.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonMobileoEligibilityResponse(
    val eligibility: Boolean,
    val codeCause: String
)
