/*
 * Holds the tax option string that Jackson reads from an account characteristics JSON object,
 * skipping any other properties.
 */
package fr.lorveto.comptes.specification.repository.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AcccountCharacteristicsResponse(
        @param:JsonProperty("taxOption") var taxOption: String
)
