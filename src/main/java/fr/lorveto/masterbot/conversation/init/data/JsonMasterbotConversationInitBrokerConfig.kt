/*
 * Broker connection settings parsed from the init reply: url, publish and watch strings plus a
 * headers block. Unknown JSON keys are ignored, and @Keep shields the class from code shrinking.
 */
package fr.lorveto.masterbot.conversation.init.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMasterbotConversationInitBrokerConfig(
    @JsonProperty("url") val url: String,
    @JsonProperty("publish") val publish: String,
    @JsonProperty("watch") val watch: String,
    @JsonProperty("headers") val headers: JsonMasterbotConversationInitBrokerConfigHeaders
)
