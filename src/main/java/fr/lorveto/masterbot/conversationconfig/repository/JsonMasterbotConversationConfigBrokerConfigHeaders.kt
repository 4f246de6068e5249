/*
 * Holds the headers object nested in a broker config, which carries only a selector string.
 */
package fr.lorveto.masterbot.conversationconfig.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys beside selector are skipped instead of failing the parse.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonMasterbotConversationConfigBrokerConfigHeaders(
    @JsonProperty("selector") val selector: String
)
