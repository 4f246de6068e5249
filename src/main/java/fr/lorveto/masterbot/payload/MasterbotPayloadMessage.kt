/*
 * Models the chat messages exchanged with the bot as a closed set of subtypes, each reporting
 * which participant sent it. The annotated data classes map JSON fields by name through Jackson
 * and skip unknown fields, while the singleton objects carry no data and report the bot as sender.
 */
package fr.lorveto.masterbot.payload

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
sealed class MasterbotPayloadMessage {
    /**
     * Every subtype must supply this; the four singleton objects fix it to BOT through a getter
     * rather than a stored field.
     */
    abstract val participantType: MasterbotPayloadParticipantType

    // Message from User, a Bot or an Agent.
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Text(
        @JsonProperty("participantType") override val participantType: MasterbotPayloadParticipantType,
        @JsonProperty("text") val text: String
    ) : MasterbotPayloadMessage()


    /**
     * Prompt with selectable replies; text and options may be null, but the list of replies is
     * declared non-null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class QuickReply(
        @JsonProperty("participantType") override val participantType: MasterbotPayloadParticipantType,
        @JsonProperty("options") val options: QuickReplyPresentationOptions?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("quickReplies") val quickReplies: List<QuickReplyOption>
    ) : MasterbotPayloadMessage()

    /**
     * Asks for a rating within the range held in options.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Rating(
        @JsonProperty("participantType") override val participantType: MasterbotPayloadParticipantType,
        @JsonProperty("options") val options: RatingPresentationOptions
    ) : MasterbotPayloadMessage()

    /**
     * Pairs the chosen rating with the range it came from; unlike the other data classes, it has
     * no JSON mapping or keep annotations.
     */
    data class RatingSelection(
        override val participantType: MasterbotPayloadParticipantType,
        val options: RatingPresentationOptions,
        val rating: Float
    ) : MasterbotPayloadMessage()

    /**
     * Because the class is sealed, exhaustive when expressions must handle each of these
     * singletons.
     */
    object BotDefaultMessage : MasterbotPayloadMessage() {
        override val participantType: MasterbotPayloadParticipantType
            get() = MasterbotPayloadParticipantType.BOT
    }

    object BotEmptyMessage : MasterbotPayloadMessage() {
        override val participantType: MasterbotPayloadParticipantType
            get() = MasterbotPayloadParticipantType.BOT
    }


    object BotNoopMessage : MasterbotPayloadMessage() {
        override val participantType: MasterbotPayloadParticipantType
            get() = MasterbotPayloadParticipantType.BOT
    }


    object BotPingMessage : MasterbotPayloadMessage() {
        override val participantType: MasterbotPayloadParticipantType
            get() = MasterbotPayloadParticipantType.BOT
    }

}
