/*
 * Holds one deserialized recommendations response: two lists of the same recommendation type, one
 * read from the securities-account key and one from the insurance key, plus a boolean flag.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RecommendationsResponseData constructor(
        @JsonProperty("recommandationsTitreCompte") val recommandationsTitreCompte: List<NewRecommendationsTypeReponseData>,
        @JsonProperty("recommandationsAssurance") val recommandationsAssuranceVie: List<NewRecommendationsTypeReponseData>,
        @JsonProperty("etatContacterConseiller") val etatContacterConseiller: Boolean
)
