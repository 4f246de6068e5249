/*
 * Carries the identifiers and flags for a handled acknowledgement, each field bound to a JSON
 * property of the same name. codeCycleVie, idConseil and idSimulation are non-null with no
 * defaults, so every construction must supply them; the other ten may be null.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the save-number parameter classes, there is no ignoreUnknown setting here, so unknown
 * JSON fields follow the mapper's own configuration.
 */
data class HandledAcknowledgementConfiguration(
    @JsonProperty("codeCycleVie")
    val codeCycleVie: String,
    @JsonProperty("idAnnuaire")
    val idAnnuaire: String?,
    @JsonProperty("idConseil")
    val idConseil: String,
    @JsonProperty("idSimulation")
    val idSimulation: String,
    @JsonProperty("topCR")
    val topCR: String?,
    @JsonProperty("rib")
    val rib: String?,
    @JsonProperty("idTelematique")
    val idTelematique: String?,
    @JsonProperty("idPersonne")
    val idPersonne: String?,
    @JsonProperty("topDisclaimer")
    val topDisclaimer: String?,
    @JsonProperty("modeAppel")
    val modeAppel: String?,
    @JsonProperty("idRC")
    val idRC: String?,
    @JsonProperty("idRole")
    val idRole: String?,
    @JsonProperty("idGroupe")
    val idGroupe: String?
)
