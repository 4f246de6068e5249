/*
 * Carries the register result: interne and numDossier keep their JSON names, while dateDemande is
 * read into createdDate as an unparsed string.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown JSON keys are skipped rather than making deserialisation fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PermanentTransferRegisterData(
        @JsonProperty("interne") val interne: String,
        @JsonProperty("numDossier") val numDossier: String,
        @JsonProperty("dateDemande") val createdDate: String
) : BaseData()
