/*
 * Payload of the modification response: Jackson maps the JSON object gestionBeneficiaire to a
 * JsonDataModificationBeneficiary and skips any keys it does not know.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryModificationResponseData(
    @JsonProperty("gestionBeneficiaire")
    val jsonDataModificationBeneficiary: JsonDataModificationBeneficiary
) : BaseData()
