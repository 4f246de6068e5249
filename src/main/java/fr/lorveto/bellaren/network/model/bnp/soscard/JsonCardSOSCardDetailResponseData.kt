/*
 * Holds the data part of a card detail reply, which Jackson fills by mapping each French JSON key
 * named in @JsonProperty onto an English-named property.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; dates stay raw strings, and only sendingAddress and dateOpposition may
 * be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardSOSCardDetailResponseData(
    @JsonProperty("renouvelementEnCours")
    val renewalInProgress: Boolean,
    @JsonProperty("dateEnvoi")
    val sendingDate: String,
    @JsonProperty("dateValidite")
    val validityDate: String,
    @JsonProperty("adresseEnvoi")
    val sendingAddress: String?,
    @JsonProperty("optEtrangerRet")
    val foreignOppositionConsumes: String,
    @JsonProperty("optEtrangerPai")
    val foreignOppositionPayment: String,
    @JsonProperty("envoyeeOpposee")
    val isSentOpposedCard: Boolean,
    @JsonProperty("dateOpposition")
    val dateOpposition: String?
)
