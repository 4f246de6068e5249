/*
 * Payload carrying the RIB entries under the JSON key listeRib. Because ribs is nullable, callers
 * must handle an absent list as well as an empty one.
 */
package fr.lorveto.sharerib.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RibListResponseData(

    @JsonProperty("listeRib")
    val ribs: List<JsonRib>?
) : BaseData()
