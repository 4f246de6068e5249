/*
 * Maps the brokerConfig JSON object into url, publish and watch strings plus a nested headers
 * object, and is held inside the conversation config response.
 */
package fr.lorveto.masterbot.conversationconfig.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep retains the class and members through code shrinking, so Jackson's reflection still finds
 * them.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonMasterbotConversationConfigBrokerConfig(
    @JsonProperty("url") val url: String,
    @JsonProperty("publish") val publish: String,
    @JsonProperty("watch") val watch: String,
    @JsonProperty("headers") val headers: JsonMasterbotConversationConfigBrokerConfigHeaders
)
