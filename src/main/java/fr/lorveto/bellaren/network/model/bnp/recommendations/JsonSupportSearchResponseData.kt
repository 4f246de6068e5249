/*
 * Support search payload made of a return code, an anomaly code and a supports list of
 * JsonSupportValue that can be null, so callers must check it.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSupportSearchResponseData(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("codeAnomalie") val codeAnomalie: String,
    @JsonProperty("supports") val supports: List<JsonSupportValue>?
) : BaseData()
