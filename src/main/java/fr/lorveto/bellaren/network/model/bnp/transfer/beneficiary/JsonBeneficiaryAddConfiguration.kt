/*
 * Holds the fields sent to add a transfer beneficiary, with Jackson mapping each Kotlin property
 * to its French JSON key.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only iban and accountNumber are nullable, so either can be left null, while every other field
 * must be given.
 */
data class JsonBeneficiaryAddConfiguration(
        @JsonProperty("libelleBeneficiaire") val beneficiaryLabel: String,
        @JsonProperty("iban") val iban: String?,
        @JsonProperty("numCompte") val accountNumber: String?,
        @JsonProperty("adresseBeneficiaire") val address: String,
        @JsonProperty("codeBic") val bicCode: String,
        @JsonProperty("typeBeneficiaire") val beneficiaryType: String,
        @JsonProperty("typeEnvoi") val sentType: String,
        @JsonProperty("notification") val sendNotification: Boolean
)
