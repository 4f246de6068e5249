/*
 * Root object that Jackson fills from the payload by nesting the reduction, compensation, second
 * compensation and engagement sections.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only compensation2 is declared nullable; the other three sections are typed as always present.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CarbonFootprintReductionJSON(
    @JsonProperty("reduction") val reduction: CarbonReductionJSON,
    @JsonProperty("compensation") val compensation: CarbonCompensationJSON,
    @JsonProperty("compensation2") val compensation2: CarbonCompensationTwoJSON?,
    @JsonProperty("engagement") val engagement: CarbonEngagementJSON
)
