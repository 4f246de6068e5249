/*
 * Jackson maps an appointments response body into AppointmentsData, a BaseData subclass holding
 * the client, their appointments, branches, appointment types and reasons, plus appointment-count
 * and day-range limits.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped instead of failing the parse; only nombreJoursPasse,
 * nombreJoursFuturs and indicateur are nullable, with null defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppointmentsData(
    @JsonProperty("nombreMaxRdv") val nombreMaxRdv: Int,
    @JsonProperty("nombreJoursPasse") val nombreJoursPasse: Int? = null,
    @JsonProperty("nombreJoursFuturs") val nombreJoursFuturs: Int? = null,
    @JsonProperty("codeSiegeEnLigne") val codeSiegeEnLigne: String,
    @JsonProperty("indicateur") val indicateur: Int? = null,
    @JsonProperty("client") val client: Client,
    @JsonProperty("listeRdv") val listeRdv: List<ListeRdv>,
    @JsonProperty("listeAgences") val listeAgences: List<ListeAgence>,
    @JsonProperty("typesRendezVous") val typesRendezVous: List<TypesRendezVous>,
    @JsonProperty("motifs") val motifs: List<Motif>
) : BaseData()
