/*
 * Wraps the JSON object under the afficherDetailContratResponse key as a BaseData payload for
 * Jackson to deserialize.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailData(
    @JsonProperty("afficherDetailContratResponse") val response: JsonAuroreDetailContract,
) : BaseData()
