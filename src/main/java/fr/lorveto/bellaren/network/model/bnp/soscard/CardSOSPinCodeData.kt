/*
 * Holds the data payload of the card SOS PIN code reply, filled by Jackson from the JSON keys
 * named in each @JsonProperty and carried as the typed data of CardSOSPinCodeResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped instead of failing the parse; only idCarte and filler accept null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardSOSPinCodeData(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("motifErreur") val motifErreur: String,
    @JsonProperty("tarif") val tarif: Int,
    @JsonProperty("codeFonction") val codeFonction: String,
    @JsonProperty("idCarte") val idCarte: String?,
    @JsonProperty("idClient") val idClient: String,
    @JsonProperty("idTelematique") val idTelematique: String,
    @JsonProperty("idContrat") val idContrat: String,
    @JsonProperty("filler") val filler: String?
) : BaseData()
