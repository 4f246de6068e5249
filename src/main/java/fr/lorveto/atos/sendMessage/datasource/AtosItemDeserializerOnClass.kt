/*
 * Turns a chatbot JSON response into one JsonAtosResponse variant. It reads the response as a tree
 * and picks a builder from the subType under "data". The builders read the user, session, type and
 * text fields from the top level. Some builders also decode JSON held inside string fields, using
 * one lazily created ObjectMapper. A subtype that is unknown or missing maps to JsonAtosNoResult.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import java.io.IOException

@Keep
class AtosItemDeserializerOnClass : JsonDeserializer<JsonAtosResponse>() {

    /**
     * Created on first use by a rich card or operations parse, then reused across later calls on
     * this instance.
     */
    private val objectMapper by lazy { ObjectMapper() }

    companion object {
        const val TYPE = "type"
        const val SUBTYPE = "subType"
        const val DATA = "data"
        const val DATA_QUICK_REPLIES = "quickReplies"
        const val DATA_TEXT = "text"
        const val DATA_PAST_OPERATIONS = "oldTransactions"
        const val DATA_FUTURE_OPERATIONS = "futureTransactions"
        const val DATA_PAYLOAD = "payload"
        const val DATA_USERID = "userId"
        const val DATA_SESSIONID = "sessionId"
    }

    @Throws(IOException::class)
    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonAtosResponse {
        // Reads the whole current JSON value into a tree so that each field can be inspected more
        // than once.
        val node = jpp.codec.readTree<JsonNode>(jpp)

        // Matching compares the "subType" field of "data" with each name, ignoring case.
        return when {
            // The checks run top to bottom and the first match wins, so a subType matching none of
            // them falls through to JsonAtosNoResult.
            node.isAnAtosResponseOfType(AtosMessageType.TEXT.serializedName) -> {
                buildJsonAtosText(node)
            }
            node.isAnAtosResponseOfType(AtosMessageType.RICH_CARD.serializedName) -> {
                buildJsonAtosRichCard(node)
            }
            // Both subtypes share one builder and produce the same JsonAtosQuickReplies shape.
            node.isAnAtosResponseOfType(AtosMessageType.QUICK_REPLY.serializedName)
                    || node.isAnAtosResponseOfType(AtosMessageType.DOUBLE_LIST_ACCOUNTS.serializedName) -> {
                val jsonAtosTwoQuickReplied = buildJsonAtosQuickReplies(node)
                jsonAtosTwoQuickReplied
            }
            node.isAnAtosResponseOfType(AtosMessageType.FUTURE_OPERATIONS.serializedName) -> {
                buildJsonAtosFutureOperations(node)
            }
            node.isAnAtosResponseOfType(AtosMessageType.PAST_OPERATIONS.serializedName) -> {
                buildJsonAtosPastOperations(node)
            }
            node.isAnAtosResponseOfType(AtosMessageType.STOP.serializedName) -> {
                // A stop message reads no other field and returns the shared singleton.
                JsonAtosResponse.JsonAtosStop
            }

            else -> JsonAtosResponse.JsonAtosNoResult
        }
    }

    /**
     * Compares the "subType" field of "data" with the given name, ignoring case. A missing "data"
     * or "subType" matches nothing.
     */
    private fun JsonNode.isAnAtosResponseOfType(subType: String) =
        this[DATA]?.get(SUBTYPE)?.asText().equals(subType, true)


    /**
     * Fields are read from the top level, not from data; JsonNode.get returns null for an absent
     * field, so asText then throws a NullPointerException.
     */
    private fun buildJsonAtosText(node: JsonNode): JsonAtosResponse.JsonAtosText {
        val userId = node[DATA_USERID].asText()
        val sessionId = node[DATA_SESSIONID].asText()
        val text = node[DATA_TEXT].asText()
        val type = node[TYPE].asText()
        return JsonAtosResponse.JsonAtosText(
            userId,
            sessionId,
            text,
            type
        )
    }


    private fun buildJsonAtosRichCard(node: JsonNode): JsonAtosResponse.JsonAtosRichCard {
        // The text field holds a JSON document encoded as a string, so it is parsed a second time
        // into JsonAtosRichCardDetail; malformed content makes readValue throw.
        val jsonRichCard =
            objectMapper.readValue(node["text"].asText(), JsonAtosRichCardDetail::class.java)
        val userId = node[DATA_USERID].asText()
        val sessionId = node[DATA_SESSIONID].asText()
        val type = node[TYPE].asText()
        return JsonAtosResponse.JsonAtosRichCard(
            userId,
            sessionId,
            jsonRichCard,
            type
        )
    }

    private fun buildJsonAtosQuickReplies(node: JsonNode): JsonAtosResponse.JsonAtosQuickReplies {
        // The cast requires quickReplies to be a JSON array, and each element must carry text and
        // payload; for example, {"text":"Yes","payload":"Y"} becomes
        // JsonAtosQuickRepliedDetail("Yes", "Y").
        val atosQuickRepliedDetailList = (node[DATA_QUICK_REPLIES] as ArrayNode).map {
            JsonAtosQuickRepliedDetail(
                it[DATA_TEXT].asText(),
                it[DATA_PAYLOAD].asText()
            )
        }
        val userId = node[DATA_USERID].asText()
        val sessionId = node[DATA_SESSIONID].asText()
        val type = node[TYPE].asText()
        return JsonAtosResponse.JsonAtosQuickReplies(
            userId,
            sessionId,
            atosQuickRepliedDetailList,
            type
        )
    }

    /**
     * Same layout as the future operations builder, except that the list comes from
     * oldTransactions under data.
     */
    private fun buildJsonAtosPastOperations(node: JsonNode): JsonAtosResponse.JsonAtosOperations.JsonAtosPastOperations {
        val userId = node[DATA_USERID].asText()
        val sessionId = node[DATA_SESSIONID].asText()
        val text = node[DATA_TEXT].asText()
        val atosItemAccountOperationsList =
            buildJsonAtosOperations(node, DATA_PAST_OPERATIONS)
        val type = node[TYPE].asText()
        return JsonAtosResponse.JsonAtosOperations.JsonAtosPastOperations(
            userId,
            sessionId,
            text,
            atosItemAccountOperationsList,
            type
        )
    }

    /**
     * The operation list comes from futureTransactions under data.
     */
    private fun buildJsonAtosFutureOperations(node: JsonNode): JsonAtosResponse.JsonAtosOperations.JsonAtosFutureOperations {
        val userId = node[DATA_USERID].asText()
        val sessionId = node[DATA_SESSIONID].asText()
        val text = node[DATA_TEXT].asText()
        val atosItemAccountOperationsList =
            buildJsonAtosOperations(node, DATA_FUTURE_OPERATIONS)
        val type = node[TYPE].asText()
        return JsonAtosResponse.JsonAtosOperations.JsonAtosFutureOperations(
            userId,
            sessionId,
            text,
            atosItemAccountOperationsList,
            type
        )
    }

    /**
     * Looks up the named field under data and parses its string value as a JSON list of
     * JsonAtosOperationsDetails; a missing data node or field yields an empty list, and a value of
     * "[]" also gives an empty list.
     */
    private fun buildJsonAtosOperations(node: JsonNode, dataNodeName: String) =
        node[DATA]?.get(dataNodeName)?.let {
            objectMapper.readValue<List<JsonAtosOperationsDetails>>(
                it.asText(),
                objectMapper.typeFactory.constructCollectionLikeType(
                    MutableList::class.java,
                    JsonAtosOperationsDetails::class.java
                )
            )
        } ?: emptyList<JsonAtosOperationsDetails>()
}
