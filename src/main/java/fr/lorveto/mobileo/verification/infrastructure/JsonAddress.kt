/*
 * Jackson model of one address: titles and lines arrive as string lists, unknown fields are
 * skipped, and @Keep protects it from shrinking.
 */
package fr.lorveto.mobileo.verification.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonAddress(
    @JsonProperty("titles") val titles: List<String>, @JsonProperty("lines") val lines: List<String>,
    @JsonProperty("zipCode") val zipCode: String, @JsonProperty("city") val city: String)
