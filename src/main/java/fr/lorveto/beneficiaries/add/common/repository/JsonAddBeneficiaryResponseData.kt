/*
 * Response data wrapper whose single non-null field holds the beneficiary information read from
 * its JSON key; unrecognised keys are ignored.
 */
package fr.lorveto.beneficiaries.add.common.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAddBeneficiaryResponseData(

    @param:JsonProperty("gestionBeneficiaire") val beneficiaryInformation: JsonAddBeneficiaryInformation
) : BaseData()
