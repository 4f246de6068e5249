/*
 * Timeslot reply: the JSON key "listTimeslots" fills the property timeslots, so the wire and
 * Kotlin names differ; it extends BaseData like the product reply.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCallbackTimeslotsResponse(
    @JsonProperty("listTimeslots")
    val timeslots: List<JsonTimeslots>
) : BaseData()
