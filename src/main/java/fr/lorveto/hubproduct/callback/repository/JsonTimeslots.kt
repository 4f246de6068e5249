/*
 * Describes one time slot by its UUID string and a begin and end value, both read as Long; the
 * code itself does not check that begin comes before end.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTimeslots constructor(
    @JsonProperty("timeslotUuid") val timeslotUuid : String,
    @JsonProperty("beginDate") val beginDate: Long,
    @JsonProperty("endDate") val endDate : Long
)
