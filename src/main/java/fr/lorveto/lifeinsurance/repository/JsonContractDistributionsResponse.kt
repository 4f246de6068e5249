/*
 * Top-level JSON holding the distributions list, each item parsed into a JsonContractDistribution.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContractDistributionsResponse(
    @JsonProperty("distributions") val distributions: List<JsonContractDistribution>
)
