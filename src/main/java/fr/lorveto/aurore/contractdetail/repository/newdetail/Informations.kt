/*
 * Wraps a guarantee contract's franchise list, which may be null when the JSON has none.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Informations(
    @JsonProperty("franchises") val franchises: List<Franchise>?
)
