/*
 * Extends BaseData with an integer codeRetour and an optional RecommendationsResponseData payload,
 * read from JSON with unknown keys ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewRecommendationsResponseData(
    @JsonProperty("codeRetour")
    val codeRetour: Int,
    @JsonProperty("data")
    val data: RecommendationsResponseData?
) : BaseData()
