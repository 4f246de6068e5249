/*
 * Wraps the simulations listed under the JSON key simulationDTOList, each parsed as a
 * JsonPersonalLoanSimulation; any other keys in the response are ignored.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanSimulationResponse(
    @JsonProperty("simulationDTOList") val simulations: List<JsonPersonalLoanSimulation>
)
