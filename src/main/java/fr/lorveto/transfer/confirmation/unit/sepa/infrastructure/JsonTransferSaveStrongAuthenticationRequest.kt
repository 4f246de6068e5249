/*
 * Holds the request body for saving a transfer's strong authentication, with eight required String
 * fields. @get:JsonProperty puts the wire names on the generated getters, so for example amount is
 * written as "montant". Unknown keys are ignored when this class is read. @Keep stops the Android
 * shrinker from removing or renaming it.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferSaveStrongAuthenticationRequest
    (
        @get:JsonProperty("referenceVirement")
        val reference: String,
        @get:JsonProperty("idBeneficiaire")
        val beneficiaryId: String,
        @get:JsonProperty("montant")
        val amount: String,
        @get:JsonProperty("typeRepartitionFrais")
        val feeRepartitionType: String,
        @get:JsonProperty("emailBeneficiaire")
        val beneficiaryMail: String,
        @get:JsonProperty("typeVir")
        val transferType: String,
        @get:JsonProperty("typeOperation")
        val operationType: String,
        @get:JsonProperty("idTransaction")
        val transactionId: String
)
