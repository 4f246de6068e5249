package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Data part of the JsonRibDetailResponse
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRibDetailResponseData(
    @JsonProperty("detailRib")
    val detailRib: JsonDetailRib
) : BaseData()
