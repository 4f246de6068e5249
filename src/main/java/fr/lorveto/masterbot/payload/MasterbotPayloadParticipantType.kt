/*
 * Identifies a message's sender; each constant maps through Jackson to its own uppercase name.
 */
package fr.lorveto.masterbot.payload

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class MasterbotPayloadParticipantType {
    @JsonProperty("USER")
    USER,

    @JsonProperty("BOT")
    BOT,

    @JsonProperty("AGENT")
    AGENT
}
