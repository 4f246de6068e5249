/*
 * Body sent to request conversation init; every field is nullable, with JSON names matching the
 * properties.
 */
package fr.lorveto.masterbot.conversation.init.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonMasterbotConversationInitRequest(
    @JsonProperty("userId") val userId: String?,
    @JsonProperty("conversationId") val conversationId: String?,
    @JsonProperty("locale") val locale: String?
)
