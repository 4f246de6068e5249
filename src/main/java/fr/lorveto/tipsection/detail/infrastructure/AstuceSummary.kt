/*
 * Holds a tip's title and subtitle as read from JSON, skipping any other properties the payload
 * carries.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AstuceSummary(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String
)
