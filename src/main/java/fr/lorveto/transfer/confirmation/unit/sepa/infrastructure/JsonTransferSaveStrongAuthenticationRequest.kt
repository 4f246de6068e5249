package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All values, including the amount, go over the wire as strings under the French JSON names given
 * in each annotation.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSaveStrongAuthenticationRequest
    (
        @JsonProperty("referenceVirement")
        val reference: String,
        @JsonProperty("idBeneficiaire")
        val beneficiaryId: String,
        @JsonProperty("montant")
        val amount: String,
        @JsonProperty("typeRepartitionFrais")
        val feeRepartitionType: String,
        @JsonProperty("emailBeneficiaire")
        val beneficiaryMail: String,
        @JsonProperty("typeVir")
        val transferType: String,
        @JsonProperty("typeOperation")
        val operationType: String,
        @JsonProperty("idTransaction")
        val transactionId: String
)
