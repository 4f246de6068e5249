/*
 * Carries the contract identifier, serialized under the idContrat key, for a detail request.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAuroreDetailRequest (
	@JsonProperty("idContrat") val idContrat : String
)
