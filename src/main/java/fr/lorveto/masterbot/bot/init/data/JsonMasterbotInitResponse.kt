/*
 * Holds the init response as Jackson parses it, skipping unknown JSON fields. Only enabled and
 * conversationStartIntent are non-nullable, which lets the repository read them without null
 * checks.
 */
package fr.lorveto.masterbot.bot.init.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMasterbotInitResponse(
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
