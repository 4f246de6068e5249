package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal data class JsonPersonalLoanValidateSimulationRequestBody(
    @JsonProperty("referenceSimulation") val referenceSimulation: String
)
