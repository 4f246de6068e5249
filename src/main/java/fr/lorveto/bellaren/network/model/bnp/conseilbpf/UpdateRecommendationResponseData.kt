/*
 * Outer response data for a recommendation update, extending BaseData so BaseResponse can carry
 * it.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Here codeRetour is an Int, and the nested data object carries its own codeRetour.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateRecommendationResponseData(
        @JsonProperty("codeRetour") val codeRetour: Int,
        @JsonProperty("data") val data: UpdateRecommendationResponseLevel2Data
) : BaseData()
