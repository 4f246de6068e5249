package fr.lorveto.bellaren.network.model.bnp.soscard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Carte SOS Consultation Data in Response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardSOSConsultationData(
    @JsonProperty("codeRetour")
    val codeRetour: Int,
    @JsonProperty("cartePerimee")
    val cartePerimee: Boolean,
    @JsonProperty("renouvelementEnCours")
    val renouvelementEnCours: Boolean,
    @JsonProperty("dateEnvoi")
    val dateEnvoi: String,
    @JsonProperty("dateValidite")
    val dateValidite: String,
    @JsonProperty("adresseEnvoi")
    val adresseEnvoi: String?,
    @JsonProperty("carteOpposee")
    val carteOpposee: Boolean,
    @JsonProperty("dateOpposition")
    val dateOpposition: String?,
    @JsonProperty("optEtrangerRet")
    val optEtrangerRet: String,
    @JsonProperty("optEtrangerPai")
    val optEtrangerPai: String,
    @JsonProperty("montantRet")
    val montantRet: Int,
    @JsonProperty("montantPai")
    val montantPai: Int,
    @JsonProperty("envoyeeOpposee")
    val envoyeeOpposee: Boolean
) : BaseData()
