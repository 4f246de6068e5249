/*
 * Maps a saved transfer to Kotlin names, where only the reference is required and the other five
 * fields may hold null.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared here are skipped on read, so extra fields in the JSON don't make Jackson fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSave(
    @JsonProperty("referenceVirement") val reference: String,
    @JsonProperty("idBeneficiaire") val beneficiaryId: String?,
    @JsonProperty("montant") val amount: String?,
    @JsonProperty("typeRepartitionFrais") val feeRepartitionType: String?,
    @JsonProperty("typeOperation") val operationType: String?,
    @JsonProperty("typeVir") val transferType: String?
)
