/*
 * Payload of the KYC collects call, holding a single collectId string; extra response fields are
 * ignored, and @Keep retains the class for reflective mapping.
 */
package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetCollectIdResponseData(
    @JsonProperty("collectId")
    val collectId: String
) : BaseData()
