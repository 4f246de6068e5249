/*
 * Maps the listeBeneficiaire JSON array onto a list of JsonBeneficiaryData entries and ignores
 * unknown keys.
 */
package fr.lorveto.beneficiaries.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDataBeneficiaryList(
    @JsonProperty("listeBeneficiaire") val beneficiaryList: List<JsonBeneficiaryData>
)
