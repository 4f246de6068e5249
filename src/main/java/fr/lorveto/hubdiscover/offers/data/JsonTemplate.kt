/*
 * Jackson model of the template object, holding the header bar and body that OffersMapper reads.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are declared non-null, and OffersMapper dereferences them without null checks.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTemplate(
    @JsonProperty("headerBar") val headerBar: JsonHeaderBar,
    @JsonProperty("body") val body: JsonBody,
)
