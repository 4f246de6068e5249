/*
 * JSON form of a beneficiary-add request, where each JsonProperty maps a property to its JSON key.
 * Only iban and accountNumber are nullable, defaulting to null. beneficiaryType and sentType are
 * plain strings rather than the enum types that BeneficiaryAddConfiguration uses.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryAddConfiguration(
    @JsonProperty("libelleBeneficiaire")
    val beneficiaryLabel: String,
    @JsonProperty("iban")
    val iban: String? = null,
    @JsonProperty("numCompte")
    val accountNumber: String? = null,
    @JsonProperty("adresseBeneficiaire")
    val address: String,
    @JsonProperty("codeBic")
    val bicCode: String,
    @JsonProperty("typeBeneficiaire")
    val beneficiaryType: String,
    @JsonProperty("typeEnvoi")
    val sentType: String,
    @JsonProperty("notification")
    val sendNotification: Boolean
)
