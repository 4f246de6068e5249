/*
 * Pairs the account characteristics with the compensation conditions read from one account
 * consultation object; Jackson binds each by its exact JSON key, so the key strings must match the
 * payload.
 */
package fr.lorveto.comptes.specification.repository.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccountConsultation(@param:JsonProperty("acccountCharacteristics") val acccountCharacteristics: AcccountCharacteristicsResponse,
                               @param:JsonProperty("compensationConditions") val compensationConditions: CompensationConditions
)
