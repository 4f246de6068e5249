/*
 * Payload of the collect-id response: Jackson reads the JSON collectId into a non-null String and
 * ignores any other fields.
 */
package fr.lorveto.kyc.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetCollectIdResponseData(
    @JsonProperty("collectId") val collectId: String
) : BaseData()
