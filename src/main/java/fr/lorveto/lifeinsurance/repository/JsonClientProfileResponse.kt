/*
 * Wraps the client object of a profile response as a JsonClientData, on top of BaseData.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Extra JSON keys are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientProfileResponse(
    @JsonProperty("client") val client: JsonClientData
) : BaseData()
