/*
 * Payload of the reply: one non-nullable detailRib object, read by Jackson with unknown keys
 * ignored.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRibDetailResponseData(
    @JsonProperty("detailRib") val ribDetail: JsonRibDetail
) : BaseData()
