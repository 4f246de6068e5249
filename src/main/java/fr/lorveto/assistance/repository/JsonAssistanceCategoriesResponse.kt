/*
 * Jackson model for the categories response, reading the list from the "motives" key. Unknown keys
 * are ignored, and @Keep stops code shrinking from removing the class.
 */
package fr.lorveto.assistance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceCategoriesResponse(
    @JsonProperty("motives") val categories: List<JsonAssistanceCategory>
) : BaseData()
