/*
 * JSON body of the international add-beneficiary POST, with French wire keys set by JsonProperty.
 * Keep preserves the class under code shrinking so that Jackson can still serialize it.
 */
package fr.lorveto.beneficiaries.international.add.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAddInternationalBeneficiaryRequest(
    @JsonProperty("libelleBeneficiaire") val beneficiaryLabel: String,
    @JsonProperty("iban") val iban: String,
    @JsonProperty("numCompte") val accountNumber: String?,
    @JsonProperty("adresseBeneficiaire") val address: String,
    @JsonProperty("codeBic") val bicCode: String,
    @JsonProperty("typeBeneficiaire") val beneficiaryType: String,
    @JsonProperty("typeEnvoi") val sentType: String,
    @JsonProperty("notification") val sendNotification: Boolean,
    @JsonProperty("donneesACH") val achData: List<JsonAchData>
)
