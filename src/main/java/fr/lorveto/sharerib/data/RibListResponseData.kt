/*
 * Data payload of the RIB list response holding the listeRib array, which may be null; the
 * repository treats null and empty alike.
 */
package fr.lorveto.sharerib.data

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class RibListResponseData(
    @JsonProperty("listeRib") val ribs: List<JsonRib>?,
) : BaseData()
