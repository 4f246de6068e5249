/*
 * Describes a transfer for validation: debit account, amount, currency and reason are required
 * strings, and the other fields accept null.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored on read, and the last two fields default to null so callers can
 * omit them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferValidation(
    @JsonProperty("typeVirement") val transferType: String,
    @JsonProperty("compteDebiteur") val debitAccount: String,
    @JsonProperty("compteCrediteur") val creditAccount: String?,
    @JsonProperty("montant") val amount: String,
    @JsonProperty("devise") val currency: String,
    @JsonProperty("motif") val reason: String,
    @JsonProperty("dateExecution") val executionDate: String?,
    @JsonProperty("idBeneficiaire") val beneficiaryId: String?,
    @JsonProperty("repartitionFrais") val feeRepartitionType: String?,
    @JsonProperty("codePaysDevise") val currencyCountryCode: String? = null,
    @JsonProperty("indicG4") val belongsToG4: Int? = null
)
