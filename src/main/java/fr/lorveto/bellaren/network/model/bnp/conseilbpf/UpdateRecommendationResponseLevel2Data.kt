/*
 * Inner payload of UpdateRecommendationResponseData that reads only codeRetour as an Int and skips
 * any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateRecommendationResponseLevel2Data(
        @JsonProperty("codeRetour") val codeRetour: Int
)
