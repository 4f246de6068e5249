/*
 * Response payload that extends BaseData and that Jackson fills from JSON, holding dateOpposition,
 * heureOpposition and referenceOpposition as raw strings.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * No date or time parsing happens here, and unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class JsonRegistrationOppositionResponseData(
    @JsonProperty("dateOpposition")
    val dateOpposition: String,
    @JsonProperty("heureOpposition")
    val heureOpposition: String,
    @JsonProperty("referenceOpposition")
    val referenceOpposition: String
) : BaseData()
