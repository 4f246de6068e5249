/*
 * Result of a control check read from JSON, carrying a return code, a simulation identifier and
 * two optional state flags.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and the two flags are nullable, so JSON null gives null rather than a
 * failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResultControlRegResponseData(
        @JsonProperty("codeRetour") val codeRetour: String,
        @JsonProperty("idSimulation") val idSimulation: String,
        @JsonProperty("etatSuitability") val etatSuitability: Boolean?,
        @JsonProperty("etatAppropriateness") val etatAppropriateness: Boolean?
)
