/*
 * Campaign sent inside the confirmation request, identified only by a non-null name under the key
 * "name".
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCampaignRequest(
@JsonProperty("name")
val name: String
)
