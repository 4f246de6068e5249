/*
 * Wraps the required code string of a special arrangement read from a JSON object.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys other than code are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDistributionSpecialArrangement(
        @JsonProperty("code") val code: String
)
