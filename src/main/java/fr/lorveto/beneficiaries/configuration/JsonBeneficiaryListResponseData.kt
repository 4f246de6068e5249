/*
 * Payload of the beneficiary list response, extending BaseData. Its single infoBeneficiaire object
 * wraps the actual beneficiary list, and unknown keys are ignored.
 */
package fr.lorveto.beneficiaries.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBeneficiaryListResponseData(
    @JsonProperty("infoBeneficiaire")
    val dataBeneficiaryInformation: JsonDataBeneficiaryList
) : BaseData()
