/*
 * Pairs the template's header bar and body, read from the headerBar and body keys; other keys are
 * ignored.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTemplate(
    @JsonProperty("headerBar") val headerBar: JsonHeaderBar,
    @JsonProperty("body") val body: JsonBody
)
