/*
 * Holds the maximum capital amount and the list of ceiling entries; ignoreUnknown lets the JSON
 * carry extra properties without failing deserialization.
 */
package fr.lorveto.comptes.specification.repository.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompensationConditions(
        @param:JsonProperty("maxCapitalAmount") var maxCapitalAmount: String,
        @param:JsonProperty("ceilings") var ceilings: List<Ceilings>
)
