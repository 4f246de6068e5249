package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Models the whole 'data' object of the contract detail response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonAuroreDetailData(
    @JsonProperty("afficherDetailContratResponse") val response: JsonAuroreDetailContract
) : BaseData()
