/*
 * Groups the indemnisations list, the garantiesPersonnelles list and one informations object, each
 * bound by Jackson to its matching JSON key.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the string fields in the other classes, all three properties here have non-nullable
 * Kotlin types.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreDetailGarantieList(
    @JsonProperty("indemnisations") val indemnisations: List<JsonAuroreDetailIndemnisation>,
    @JsonProperty("garantiesPersonnelles") val garantiesPersonnelles: List<JsonAuroreDetailPersonalGuarantee>,
    @JsonProperty("informations") val informations: JsonAuroreDetailInformations
)
