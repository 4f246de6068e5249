/*
 * Maps the JSON body of the masterbot initialization call onto this data class through Jackson,
 * skipping any keys it does not declare.
 */
package fr.lorveto.masterbot.initialization.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMasterbotInitializationResponse (
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("enabled")
    val enabled: Boolean,
    @JsonProperty("supportedLanguages")
    val supportedLanguages: List<String>?,
    @JsonProperty("supportsAuthentication")
    val supportsAuthentication: Boolean?,
    @JsonProperty("conversationStartIntent")
    val conversationStartIntent: String
)
