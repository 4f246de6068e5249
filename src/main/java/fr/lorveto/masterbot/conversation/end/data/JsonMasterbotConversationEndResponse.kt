/*
 * Jackson model of an end-conversation response: user and conversation ids, a nested broker
 * config, and three flags typed Boolean? so that they can be null. Unknown fields are ignored, and
 * @Keep protects the class from shrinking.
 */
package fr.lorveto.masterbot.conversation.end.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMasterbotConversationEndResponse(@JsonProperty("userId") val userId: String,
                                                @JsonProperty("conversationId") val conversationId: String,
                                                @JsonProperty("active") val active: Boolean?,
                                                @JsonProperty("isNew") val isNew: Boolean?,
                                                @JsonProperty("authenticationRequired") val authenticationRequired: Boolean?,
                                                @JsonProperty("brokerConfig") val brokerConfig:JsonMasterbotConversationEndBrokerConfig)
