/*
 * Maps the validation call's JSON reply, keeping only the indSimValidee flag and skipping any
 * other fields the server sends.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanValidateSimulationResponse(

    @JsonProperty("indSimValidee")
    val isSimulationValidated: Boolean

)
