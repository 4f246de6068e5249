/*
 * Jackson model of the email channel in the V2 eligibility reply. Unknown JSON fields are ignored,
 * and absent optional fields become null, which toEmailEntity reads as no email or card not
 * required.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEligibilityAnrV2ResponseEmail (
    @JsonProperty("eligible") val isEligible: Boolean,
    @JsonProperty("activeEmailAddress") val activeEmailAddress: String? = null,
    @JsonProperty("cardRequired") val cardRequired: Boolean? = null
)
