/*
 * Jackson model pairing the template's required header bar and body, ignoring any unknown JSON
 * keys.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTemplate(
    @JsonProperty("headerBar") val headerBar: JsonHeaderBar,
    @JsonProperty("body") val body: JsonBody
)
