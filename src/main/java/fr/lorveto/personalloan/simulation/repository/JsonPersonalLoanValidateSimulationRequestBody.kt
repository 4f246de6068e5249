/*
 * Carries only a simulation reference, written to JSON under the key referenceSimulation and kept
 * through code shrinking.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPersonalLoanValidateSimulationRequestBody(
    @JsonProperty("referenceSimulation") val referenceSimulation: String
)
