/*
 * Describes one contract distribution: a code, a label, its amounts, and a special arrangement
 * that may be null.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops shrinking from renaming the class, so Jackson can still bind it.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContractDistribution(
    @JsonProperty("code") val code: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("specialArrangment") val specialArrangement: JsonDistributionSpecialArrangement?,
    @JsonProperty("amounts") val amounts: JsonDistributionAmounts
)
