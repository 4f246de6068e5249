/*
 * Jackson model of a client's financial profile: a label and an update date kept as a raw,
 * unparsed string.
 */
package fr.lorveto.hubsaving.opportunity.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonFinancialProfile(
    @JsonProperty("label") val label: String?,
    @JsonProperty("updateDate") val updateDate: String?
)
