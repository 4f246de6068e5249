/*
 * Carries eight string fields that Jackson binds to JSON keys of the same names.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * codeCycleVie, idConseil and idSimulation are non-null, so a missing or null value makes
 * construction fail. The other five may be absent. With no ignoreUnknown here, unexpected keys
 * follow the mapper's own setting.
 */
data class ReadAcknowledgementConfiguration(
    @JsonProperty("codeCycleVie") val codeCycleVie: String,
    @JsonProperty("codePosteType") val codePosteType: String?,
    @JsonProperty("idAnnuaire") val idAnnuaire: String?,
    @JsonProperty("idConseil") val idConseil: String,
    @JsonProperty("idSimulation") val idSimulation: String,
    @JsonProperty("topCR") val topCR: String?,
    @JsonProperty("modeAppel") val modeAppel: String?,
    @JsonProperty("idGroupe") val idGroupe: String?
)
