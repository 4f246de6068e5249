/*
 * Maps a conversation config response whose userId, conversationId and brokerConfig are non-null
 * types, while deviceId, pendingIntent and the three flags are nullable, so readers must handle
 * null.
 */
package fr.lorveto.masterbot.conversationconfig.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys in the response are dropped instead of causing a parse error.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonMasterbotConversationConfigResponse(
    @JsonProperty("userId") val userId: String,
    @JsonProperty("conversationId") val conversationId: String,
    @JsonProperty("deviceId") val deviceId: String?,
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("isNew") val isNew: Boolean?,
    @JsonProperty("authenticationRequired") val authenticationRequired: Boolean?,
    @JsonProperty("pendingIntent") val pendingIntent: String?,
    @JsonProperty("brokerConfig") val brokerConfig: JsonMasterbotConversationConfigBrokerConfig
)
