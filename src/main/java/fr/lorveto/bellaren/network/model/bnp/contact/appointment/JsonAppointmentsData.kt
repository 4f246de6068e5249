/*
 * Models the top-level appointments payload as a BaseData subclass: a maximum appointment count,
 * optional nombreJoursPasse and nombreJoursFuturs counts, an online head-office code, the client,
 * and lists of appointments, agencies, appointment types, motifs and duration codes.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown keys are ignored; nombreMaxRdv, codeSiegeEnLigne, client and the four main lists are
 * non-null, while indicateur, both day counts, codesAgenceEnLigne and dureeRdv may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAppointmentsData(
        @JsonProperty("nombreMaxRdv") val nombreMaxRdv: Int,
        @JsonProperty("nombreJoursPasse") val nombreJoursPasse: Int? = null,
        @JsonProperty("nombreJoursFuturs") val nombreJoursFuturs: Int? = null,
        @JsonProperty("codeSiegeEnLigne") val codeSiegeEnLigne: String,
        @JsonProperty("indicateur") val indicateur: Int? = null,
        @JsonProperty("client") val client: Client,
        @JsonProperty("listeRdv") val listeRdv: List<ListeRdv>,
        @JsonProperty("listeAgences") val listeAgences: List<ListeAgence>,
        @JsonProperty("typesRendezVous") val typesRendezVous: List<TypesRendezVous>,
        @JsonProperty("motifs") val motifs: List<Motif>,
        @JsonProperty("codesAgenceEnLigne") val codesAgenceEnLigne: List<String>? = emptyList(),
        @JsonProperty("dureeRdv") val dureeRdv: List<DureeRDV>?) : BaseData()
