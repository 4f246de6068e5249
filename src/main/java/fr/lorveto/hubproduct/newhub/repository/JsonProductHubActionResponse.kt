/*
 * Maps an action object: a non-null parcours string and a non-null list of parameter objects,
 * unlike the nullable fields elsewhere.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProductHubActionResponse(
    @JsonProperty("parcours") val parcours: String,
    @JsonProperty("param") val param: List<JsonProductHubActionParamResponse>,
)
