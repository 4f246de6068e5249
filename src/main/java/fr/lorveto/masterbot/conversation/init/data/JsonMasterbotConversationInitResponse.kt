/*
 * Reply to the conversation init request, ignoring unknown JSON keys. userId, conversationId and
 * the nested brokerConfig are declared non-null and feed ConversationInitState.Success. deviceId
 * and the Boolean flags are nullable and unused by the repository mapping.
 */
package fr.lorveto.masterbot.conversation.init.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMasterbotConversationInitResponse(
    @JsonProperty("userId") val userId: String,
    @JsonProperty("conversationId") val conversationId: String,
    @JsonProperty("deviceId") val deviceId: String?,
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("isNew") val isNew: Boolean?,
    @JsonProperty("authenticationRequired") val authenticationRequired: Boolean?,
    @JsonProperty("pendingIntent") val pendingIntent: String?,
    @JsonProperty("brokerConfig") val brokerConfig: JsonMasterbotConversationInitBrokerConfig,
)
