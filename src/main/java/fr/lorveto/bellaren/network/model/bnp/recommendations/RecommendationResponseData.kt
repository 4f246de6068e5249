package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * The data of the recommendation list response (declared nowhere; written from RecommendationsRepository, its
 * reader): the service's return code and the recommendations, absent when the list is refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RecommendationResponseData(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("recommandations") val recommandations: List<Recommandation>?
) : BaseData()
