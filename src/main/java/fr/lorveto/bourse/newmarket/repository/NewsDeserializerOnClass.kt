/*
 * Jackson deserializer that builds JsonNewsResponseData from a node whose text is itself JSON. The
 * text is parsed again, the array under "data" is read, and each element becomes a JsonNewsData
 * with its headline and time, in array order.
 */
package fr.lorveto.bourse.newmarket.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import fr.lorveto.bourse.newmarket.domain.JsonNewsData
import fr.lorveto.bourse.newmarket.domain.JsonNewsResponseData
import org.threeten.bp.LocalDateTime

@Keep
class NewsDeserializerOnClass : JsonDeserializer<JsonNewsResponseData>() {

    companion object {
        /**
         * Key names read from the parsed payload.
         */
        const val DATA = "data"
        const val DATA_HEADLINE = "headline"
        const val DATA_TIME = "time"
    }

    // The node holds the JSON payload as a text value, so it is parsed a second time
    private fun buildJsonNews(node: JsonNode): JsonNewsResponseData {
        // A missing or non-array "data" key makes this cast throw.
        val data: ArrayNode = ObjectMapper().readTree(node.asText())[DATA] as ArrayNode

        val newsData = data.map {
            // Each element must have "headline" and "time" keys; a missing key fails on asText.
            JsonNewsData(
                    headline = it[DATA_HEADLINE].asText(),
                    time = LocalDateTime.parse(it[DATA_TIME].asText().removeSuffix("Z"))
            )
        }
        return JsonNewsResponseData(newsData = newsData)
    }

    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonNewsResponseData {
        // The current value is read whole as a tree and then handed to buildJsonNews.
        val node: JsonNode = jpp.codec.readTree(jpp)

        return buildJsonNews(node)
    }
}
