/*
 * Top-level callback product reply: the "callback" array parses into JsonCallback items, and the
 * class extends the shared BaseData response type.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCallbackProductResponse(
    @JsonProperty("callback")
    val callback: List<JsonCallback>
) : BaseData()
