/*
 * Maps the template root: a header bar and a body, both required, under which the other section
 * classes nest.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTemplate(
    @JsonProperty("headerBar") val headerBar: JsonHeaderBar,
    @JsonProperty("body") val body: JsonBody,
)
