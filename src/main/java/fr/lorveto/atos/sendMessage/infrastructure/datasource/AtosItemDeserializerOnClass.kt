/*
 * Turns one incoming JSON message into one of the AtosItems variants. deserialize reads the whole
 * message as a tree and picks the variant from the subType value found under data. It then hands
 * the root node to a builder, which copies userId, sessionId and the top-level type along with
 * that variant's own content. Stop messages and unmatched ones map to fixed objects without
 * reading any more fields.
 */
package fr.lorveto.atos.sendMessage.infrastructure.datasource

import androidx.annotation.Keep

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

import fr.lorveto.atos.AtosItems
import fr.lorveto.atos.JsonAtosQuickRepliedDetail
import fr.lorveto.atos.JsonAtosRichCardDetail

import app.atos.AtosDecodeById

/**
 * Holds no state between calls; each call works only on the tree it reads.
 */
@Keep
class AtosItemDeserializerOnClass : JsonDeserializer<AtosItems>()
{ 

/**
 * JSON field names used by the builders; subType is looked up under data, and the other fields are
 * read from the root node.
 */
companion object Companion {
    const val TYPE = "type"
    const val SUBTYPE = "subType"

    const val DATA = "data"
    const val DATA_PAYLOAD = "payload"
    const val DATA_TEXT = "text"
    const val DATA_QUICK_REPLIES = "quickReplies"

    const val DATA_USERID="userId"
    const val DATA_SESSIONID="sessionId"
}


private fun buildJsonAtosQuickReplies(node: JsonNode): AtosItems.JsonAtosQuickReplies {
    var json: AtosItems.JsonAtosQuickReplies? = null
    // Each array element becomes a detail built from its text and payload; a quickReplies field
    // that is not an array fails the cast with ClassCastException.
    val quickReplies = (node.get(DATA_QUICK_REPLIES) as ArrayNode).map { JsonAtosQuickRepliedDetail(it.get("text").asText(), it.get("payload").asText()) }
    val userId = node.get(DATA_USERID).asText()
    val sessionId = node.get(DATA_SESSIONID).asText()
    val type = node.get(TYPE).asText()

    json = AtosItems.JsonAtosQuickReplies(userId, sessionId, quickReplies, type)

    return json
}

private fun buildJsonAtosRichCard(node: JsonNode): AtosItems.JsonAtosRichCard {
    var json: AtosItems.JsonAtosRichCard? = null
    // The text field carries the card as a JSON string, so it is parsed a second time into the
    // detail class.
    val jsonRichCard = ObjectMapper().readValue(node.get(DATA_TEXT).asText(),JsonAtosRichCardDetail::class.java)
    val userId = node.get(DATA_USERID).asText()
    val sessionId = node.get(DATA_SESSIONID).asText()
    val type = node.get(TYPE).asText()

    json = AtosItems.JsonAtosRichCard(userId, sessionId,jsonRichCard,type)

    return json
}


private fun buildJsonAtosText(node: JsonNode): AtosItems.JsonAtosText {
    var json: AtosItems.JsonAtosText? = null
    val userId = node.get(DATA_USERID).asText()
    val sessionId = node.get(DATA_SESSIONID).asText()
    val text = node.get(DATA_TEXT).asText()
    val type = node.get(TYPE).asText()
    json = AtosItems.JsonAtosText(userId, sessionId, text, type)
    return json
}

// True when the "subType" value inside the "data" node equals the given type (case-insensitive)
private fun JsonNode.isAnAtosResponseOfType(subType: String): Boolean {
    // The check compares the first "subType" value found in the "data" node, so a subtype name
    // that appears inside another value or key does not match.
    val data = this.get(DATA)?.findValue(SUBTYPE)
    // A missing data node or subType field gives false, so a message without them matches no
    // branch and becomes JsonAtosNoResult.
    var type = if (data != null) {
        data.asText().equals(subType, true)
    } else {
        false
    }
    return type
}

override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): AtosItems {
    // Reads the whole message into a tree so that both the type test and the builders can reach
    // any field.
    val node = jpp.codec.readTree<JsonNode>(jpp)

    // Branch order decides ties: a node matching several type names goes to the
    // first matching branch, TEXT before RICH_CARD.
    return when {
        node.isAnAtosResponseOfType(AtosDecodeById.ATOS.TEXT.type) -> {
            buildJsonAtosText(node)
        }

        node.isAnAtosResponseOfType(AtosDecodeById.ATOS.RICH_CARD.type) -> {
            buildJsonAtosRichCard(node)
        }
        
        ((node.isAnAtosResponseOfType(AtosDecodeById.ATOS.QUICK_REPLY.type)) 
        || (node.isAnAtosResponseOfType(AtosDecodeById.ATOS.DOUBLE_LIST_ACCOUNTS.type))) -> {
        
            // QUICK_REPLY and DOUBLE_LIST_ACCOUNTS messages share one shape, and both are built
            // from the quickReplies array.
            buildJsonAtosQuickReplies(node)
        }

        node.isAnAtosResponseOfType(AtosDecodeById.ATOS.STOP.type) -> {
            AtosItems.JsonAtosStop
        }
        
        else -> AtosItems.JsonAtosNoResult
    }
}

 }
