/*
 * Groups a tip's list of steps with the section title.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list keeps the order of the JSON array, each entry is read as a Step, and unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AstuceSteps(
        @JsonProperty("steps")val steps : List<Step>,
        @JsonProperty("stepsTitle")val stepsTitle : String
)
