/*
 * Browser identity read from JSON as five strings bound to same-named keys; extra keys are
 * ignored, and Keep preserves the class under shrinking.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BrowserData(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("codeName")
    val codeName: String,
    @JsonProperty("productName")
    val productName: String,
    @JsonProperty("version")
    val version: String,
    @JsonProperty("buildIdentifier")
    val buildIdentifier: String
)
