/*
 * Top-level Jackson model of the response, which wraps one required template object.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDiscoverHubOffersResponse(
    @JsonProperty("template")
    val template: JsonTemplate
)
