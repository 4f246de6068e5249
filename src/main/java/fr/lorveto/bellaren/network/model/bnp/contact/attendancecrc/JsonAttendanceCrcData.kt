/*
 * Top-level attendance response holding the list of days; unknown JSON fields are ignored on read.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAttendanceCrcData(
    @JsonProperty("jours")
    val jours: List<JsonDays>
)
