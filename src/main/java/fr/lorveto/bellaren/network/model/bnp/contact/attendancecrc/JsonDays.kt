/*
 * One day of attendance data: its day string and its datasets, each decoded as JsonDataset.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDays(
    @JsonProperty("day")
    val day: String,

    @JsonProperty("datasets")
    val datasets: List<JsonDataset>,
)
