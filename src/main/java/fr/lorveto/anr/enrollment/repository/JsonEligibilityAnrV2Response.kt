/*
 * Top-level reply of the second eligibility format; unlike the first, its data wrapper is
 * nullable, so a reply may carry only codeRetour.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrV2Response(
    @param:JsonProperty("codeRetour") val codeRetour: String,
    @param:JsonProperty("data") val data: JsonEligibilityAnrV2ResponseData?
)
