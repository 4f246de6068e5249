/*
 * Holds one response record as Jackson builds it from JSON. Each constructor parameter is bound to
 * a JSON key by its JsonProperty. Both date fields are parsed by JsonSlashDateDeserializer rather
 * than Jackson's default date handling. The two lists and the nested objects are read into the
 * Bean, SellBean, Document and Contract types.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import java.util.Date

/**
 * JSON keys that match no JsonProperty are skipped instead of failing the read. The JsonProperty
 * strings, not the Kotlin names, decide which keys are read, so avisExpert is filled from the key
 * avisExepert. Editing one of those strings stops that field from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewRecommendationsTypeReponseData(
    @JsonProperty("idConseil") val idConseil: String,
    @JsonProperty("avisExepert") val avisExpert: String?,
    @JsonProperty("compteAssocie") val compteAssocie: String,
    @JsonProperty("encoursCompte") val encoursCompte: String,
    @JsonProperty("dateEmisssion") @JsonDeserialize(using = JsonSlashDateDeserializer::class) val dateEmisssion: Date,
    @JsonProperty("dateTraitement") @JsonDeserialize(using = JsonSlashDateDeserializer::class) val dateTraitement: Date,
    @JsonProperty("codeCycleVie") val codeCycleVie: String,
    @JsonProperty("typeTransaction") val typeTransaction: String,
    @JsonProperty("recosRinvestirBean") val recosRinvestirBean: List<Bean>,
    @JsonProperty("recosDiminuerBean") val recosDiminuerBean: List<SellBean>,
    @JsonProperty("codePosteType") val codePosteType: String?,
    @JsonProperty("idAnnuaire") val idAnnuaire: String?,
    @JsonProperty("idSimulation") val idSimulation: String,
    @JsonProperty("topCR") val topCR: String?,
    @JsonProperty("idTelematique") val idTelematique: String?,
    @JsonProperty("idPersonne") val idPersonne: String?,
    @JsonProperty("rib") val rib: String?,
    @JsonProperty("topDisclaimer") val topDisclaimer: String?,
    @JsonProperty("modeAppel") val modeAppel: String?,
    @JsonProperty("idRC") val idRC: String?,
    @JsonProperty("idRole") val idRole: String?,
    @JsonProperty("codeRoutage") val codeRoutage: String?,
    @JsonProperty("documentBean") val documentBean: Document?,
    @JsonProperty("typeConseil") val typeConseil: String,
    @JsonProperty("ibanCrypteUrl") val ibanCrypteUrl: String?,
    @JsonProperty("valeurs") val valeurs: String?,
    @JsonProperty("infoContrat") val infoContrat: Contract,
    @JsonProperty("idGroupe") val idGroupe: String?
)
