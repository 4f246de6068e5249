package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

@Keep
class OrderMaskHeaderDeserializer : JsonDeserializer<OrderMaskHeaderJsonResponse>() {
    companion object {
        private const val DATA_KEY = "data"
    }

    /**
     * The response is double-encoded: the outer "data" is a string that is parsed again, and its
     * own "data" node holds the sections.
     */
    override fun deserialize(
        parser: JsonParser,
        context: DeserializationContext?,
    ): OrderMaskHeaderJsonResponse {
        // Root node whose "data" field holds a JSON string "{\"data\":{ ... }}"
        val node: JsonNode = parser.codec.readTree(parser)


        // Parse that string into node { "data":{...}}
        val node1 = ObjectMapper().readTree(node.get(DATA_KEY).asText())
        // Map the inner "data" node to OrderMaskHeaderDataJson
        val node2: OrderMaskHeaderDataJson = ObjectMapper().treeToValue(node1.get(DATA_KEY), OrderMaskHeaderDataJson::class.java)

        // If either "data" key is missing, get returns null and the call fails rather than
        // returning a partial response.
        return OrderMaskHeaderJsonResponse(node2)
    }
}
