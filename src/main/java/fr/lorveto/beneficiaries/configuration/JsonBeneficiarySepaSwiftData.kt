/*
 * Jackson model of a beneficiary's SEPA/SWIFT bank details: the ibanNumCompte value, country code
 * and name, BIC, bank name and address, and beneficiary address. Each is a non-nullable string,
 * unknown JSON keys are ignored, and @Keep protects the class from shrinking.
 */
package fr.lorveto.beneficiaries.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiarySepaSwiftData(
        @JsonProperty("ibanNumCompte")
        val ibanNumCompte: String,
        @JsonProperty("codePays")
        val countryCode: String,
        @JsonProperty("pays")
        val country: String,
        @JsonProperty("bic")
        val bic: String,
        @JsonProperty("adresseBanque")
        val bankAdress: String,
        @JsonProperty("nomBanque")
        val bankName: String,
        @JsonProperty("adresseBeneficiaire")
        val beneficiaryAdress: String
)
