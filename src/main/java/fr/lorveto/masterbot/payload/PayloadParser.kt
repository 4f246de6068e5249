/*
 * Turns a received JSON string into a list of payload messages; the string may hold one object or
 * an array of objects. parseMessages reads the tree and hands each element to parseMessage, which
 * picks a target from the element's "type" field. Text, quick reply and rating elements are turned
 * back into JSON text and read again into their concrete subtypes through the nested type
 * references. The other types map to fixed message objects.
 */
package fr.lorveto.masterbot.payload

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Parst JSON in [MasterbotPayloadMessage]
 */
class PayloadParser(
    private val objectMapper: ObjectMapper
) {

    fun parseMessage(singlePayload: JsonNode): MasterbotPayloadMessage {
        // A missing "type" field, or one that isn't a text node, yields null and so resolves to
        // UNKNOWN.
        val type = MasterbotPayloadType.fromValue(singlePayload.get("type")?.textValue())

        return when (type) {
            MasterbotPayloadType.TEXT -> objectMapper.readValue(
                singlePayload.toString(),
                TextTypeReference()
            )

            MasterbotPayloadType.QUICK_REPLY -> objectMapper.readValue(
                singlePayload.toString(),
                QuickReplyTypeReference()
            )

            MasterbotPayloadType.RATING -> objectMapper.readValue(
                singlePayload.toString(),
                RatingTypeReference()
            )

            MasterbotPayloadType.TYPING -> MasterbotPayloadMessage.BotDefaultMessage
            MasterbotPayloadType.TYPING_END -> MasterbotPayloadMessage.BotEmptyMessage
            MasterbotPayloadType.CONVERSATION_END -> MasterbotPayloadMessage.BotNoopMessage

            // Unrecognized types don't throw here; they become a ping message.
            MasterbotPayloadType.UNKNOWN -> MasterbotPayloadMessage.BotPingMessage
        }
    }

    fun parseMessages(receivedPayload: String): List<MasterbotPayloadMessage> {
        val payloads = objectMapper.readTree(receivedPayload)
        val toReturn: MutableList<MasterbotPayloadMessage> = mutableListOf()
        // A non-array root, such as a single object, gives a one-element list; an empty array
        // gives an empty list.
        if (payloads.isArray) {
            payloads.forEach { singlePayload ->
                toReturn.add(parseMessage(singlePayload))
            }
        } else {
            toReturn.add(parseMessage(payloads))
        }

        return toReturn
    }

    class TextTypeReference : TypeReference<MasterbotPayloadMessage.Text>()

    class QuickReplyTypeReference : TypeReference<MasterbotPayloadMessage.QuickReply>()

    class RatingTypeReference : TypeReference<MasterbotPayloadMessage.Rating>()
}
