package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
* Response data for the Waiting Contract Summary
*/

@JsonIgnoreProperties(ignoreUnknown = true)
data class WaitingContractSummaryData(@JsonProperty("afficheCosign") val afficheCosign: Boolean,
                                      @JsonProperty("afficheSynth") val afficheSynth: Boolean,
                                      @JsonProperty("possSignManuscrite") val possSignManuscrite: Boolean,
                                      @JsonProperty("signe") val signe: Boolean,
                                      @JsonProperty("eligible") val eligible: Boolean,
                                      @JsonProperty("modeSelectionne") val modeSelectionne: String,
                                      @JsonProperty("signataire") val signataire: JsonSignatureMan,
                                      @JsonProperty("titulaires") val titulaire: List<JsonTitulaire>?,
                                      @JsonProperty("cosignataire") val cosignataires: List<JsonSignataire>,
                                      @JsonProperty("screenType") val screenType: String?,
                                      @JsonProperty("selfCare") val selfCare: Boolean,
                                      @JsonProperty("sousStatut") val sousStatus: String,
                                      @JsonProperty("statut") val statut: String,
                                      @JsonProperty("dateFinReflexion") val dateFinReflexion: String?,
                                      @JsonProperty("delaiRetractation") val delaiRetractation: String?,
                                      @JsonProperty("dateEcheance") val dateEcheance: String?) : BaseData() {

}
