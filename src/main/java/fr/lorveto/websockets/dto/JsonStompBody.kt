/*
 * Models the JSON bodies sent over STOMP as a sealed hierarchy, so a when over a JsonStompBody can
 * cover every subclass exhaustively. Each subclass overrides the shared fields in its constructor
 * with explicit JsonProperty names for Jackson, takes its type default from MessageType and
 * defaults locale to "fr".
 */
package fr.lorveto.websockets.dto

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
sealed class JsonStompBody {
    abstract val type: String
    abstract val userId: String
    abstract val conversationId: String
    abstract val text: String?
    abstract val payload: String?
    open val locale: String = "fr"

    /**
     * Plain text message: text is required and payload is optional.
     */
    @Keep
    data class JsonStompTextMessage constructor(
        @JsonProperty("userId") override val userId: String,
        @JsonProperty("conversationId") override val conversationId: String,
        @JsonProperty("type") override val type: String = MessageType.TEXT.value,
        @JsonProperty("text") override val text: String,
        @JsonProperty("payload") override val payload: String? = null,
        @JsonProperty("locale") override val locale: String = "fr"
    ) : JsonStompBody()

    /**
     * Quick reply: payload is required and text is optional.
     */
    @Keep
    data class JsonStompQuickReplyMessage constructor(
        @JsonProperty("userId") override val userId: String,
        @JsonProperty("conversationId") override val conversationId: String,
        @JsonProperty("type") override val type: String = MessageType.QUICK_REPLY.value,
        @JsonProperty("text") override val text: String? = null,
        @JsonProperty("payload") override val payload: String,
        @JsonProperty("locale") override val locale: String = "fr"
    ) : JsonStompBody()

    /**
     * Same fields as a quick reply, including the QUICK_REPLY type default, plus participantType
     * defaulting to USER.
     */
    @Keep
    data class JsonStompStartIntent constructor(
        @JsonProperty("userId") override val userId: String,
        @JsonProperty("conversationId") override val conversationId: String,
        @JsonProperty("type") override val type: String = MessageType.QUICK_REPLY.value,
        @JsonProperty("text") override val text: String? = null,
        @JsonProperty("payload") override val payload: String,
        @JsonProperty("locale") override val locale: String = "fr",
        @JsonProperty("participantType") val participantType: String = "USER"
    ) : JsonStompBody()
}
