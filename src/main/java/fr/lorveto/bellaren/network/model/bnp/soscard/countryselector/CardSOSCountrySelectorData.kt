/*
 * Wraps the list of country labels returned for the SOS card country selector.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard.countryselector

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Extra JSON fields are skipped rather than failing the decode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardSOSCountrySelectorData(
        @JsonProperty("libellePays") val libellePays: List<String>
) : BaseData()
