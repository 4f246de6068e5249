/*
 * Pairs a project id with a simulation reference, written to JSON under the keys projectId and
 * referenceSimulation.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPersonalLoanValidateSimulationRequest(
    @JsonProperty("projectId") val projectId: String,
    @JsonProperty("referenceSimulation") val referenceSimulation: String
)
