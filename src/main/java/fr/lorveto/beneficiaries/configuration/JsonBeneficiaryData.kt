/*
 * Jackson model of one beneficiary entry. The annotations map the service's JSON keys to these
 * properties and skip unknown keys, and every field is declared non-nullable. @Keep stops code
 * shrinking from removing it.
 */
package fr.lorveto.beneficiaries.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryData(
        @JsonProperty("nomBeneficiaire")
        val beneficiaryName: String,
        @JsonProperty("idBeneficiaire")
        val beneficiaryId: String,
        @JsonProperty("typeBeneficiaire")
        val beneficiaryType: String,
        @JsonProperty("donneesSepaSwift")
        val sepaSwiftData: JsonBeneficiarySepaSwiftData
)
