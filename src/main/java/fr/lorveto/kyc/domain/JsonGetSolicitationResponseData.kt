/*
 * Payload of the solicitation call, nesting a JsonSollicitationResponse beside the KYC eligibility
 * flag indicEligibiliteKYC.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetSolicitationResponseData(
    @JsonProperty("sollicitationResponse")
    val sollicitationResponse: JsonSollicitationResponse,
    @JsonProperty("indicEligibiliteKYC")
    val indicEligibiliteKYC: Boolean
) : BaseData()
