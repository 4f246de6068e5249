/*
 * Carries a beneficiary id, send type and notification value as Jackson-mapped JSON fields.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * notification is typed String here, unlike the Boolean in the add configuration.
 */
data class JsonBeneficiaryCodeDemandeConfiguration(
        @JsonProperty("idBeneficiaire") val beneficiaryId: String,
        @JsonProperty("typeEnvoi") val sentType: String,
        @JsonProperty("notification") val shouldNotify: String
)
