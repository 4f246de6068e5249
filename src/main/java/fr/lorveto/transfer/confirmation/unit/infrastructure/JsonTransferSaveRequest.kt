/*
 * Describes the JSON body sent to save a transfer as a sealed pair of variants that share the same
 * seven fields, with the external variant adding a beneficiary id. Jackson reads each field's JSON
 * key from the annotation placed on its getter.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
sealed class JsonTransferSaveRequest {

    abstract val reference: String
    abstract val amount: String
    abstract val feeRepartitionType: String?
    abstract val operationType: String
    abstract val transferType: String?
    abstract val notification: String?
    abstract val mode: String?

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Internal(
        @get:JsonProperty("referenceVirement")
        override val reference: String,
        @get:JsonProperty("montant")
        override val amount: String,
        @get:JsonProperty("typeRepartitionFrais")
        override val feeRepartitionType: String?,
        @get:JsonProperty("typeOperation")
        override val operationType: String,
        @get:JsonProperty("typeVir")
        override val transferType: String?,
        @get:JsonProperty("notification")
        override val notification: String?,
        @get:JsonProperty("mode")
        override val mode: String?
    ): JsonTransferSaveRequest()

    /**
     * Uses the same keys as Internal plus idBeneficiaire, which the data source fills from the
     * credit account id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class External(
        @get:JsonProperty("referenceVirement")
        override val reference: String,
        @get:JsonProperty("montant")
        override val amount: String,
        @get:JsonProperty("typeRepartitionFrais")
        override val feeRepartitionType: String?,
        @get:JsonProperty("typeOperation")
        override val operationType: String,
        @get:JsonProperty("typeVir")
        override val transferType: String?,
        @get:JsonProperty("notification")
        override val notification: String?,
        @get:JsonProperty("mode")
        override val mode: String?,
        @get:JsonProperty("idBeneficiaire")
        val beneficiaryId: String,
    ): JsonTransferSaveRequest()

}
