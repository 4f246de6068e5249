/*
 * Jackson deserializer that builds JsonNewsVideoResponseData from a node whose text is itself
 * JSON. The text is parsed again and the array under "newsVideo" is read. The "data" object of
 * each element gives a headline, a time and a media list of url and mimeType pairs.
 */
package fr.lorveto.bourse.newmarket.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import fr.lorveto.bourse.newmarket.domain.JsonNewsVideoData
import fr.lorveto.bourse.newmarket.domain.JsonNewsVideoMedia
import fr.lorveto.bourse.newmarket.domain.JsonNewsVideoResponseData
import org.threeten.bp.LocalDateTime

@Keep
class NewsVideoDeserializerOnClass : JsonDeserializer<JsonNewsVideoResponseData>() {

    companion object {
        /**
         * Key names read from the parsed payload; the media entry keys are written inline further
         * down.
         */
        const val DATA = "data"
        const val DATA_NEWS_VIDEO = "newsVideo"
        const val DATA_HEADLINE = "headline"
        const val DATA_MEDIA = "media"
        const val DATA_TIME = "time"
    }

    // The node holds the JSON payload as a text value, so it is parsed a second time
    private fun buildJsonNews(node: JsonNode): JsonNewsVideoResponseData {
        // A missing or non-array "newsVideo" key makes this cast throw.
        val data: ArrayNode = ObjectMapper().readTree(node.asText())[DATA_NEWS_VIDEO] as ArrayNode

        val newsData = data.map {
            // Each element must hold a "data" object; when it is absent, the lookup gives null and
            // the cast throws.
            val dataObject = it[DATA] as JsonNode
            JsonNewsVideoData(
                    headline = dataObject[DATA_HEADLINE].asText(),
                    time = LocalDateTime.parse(dataObject[DATA_TIME].asText().removeSuffix("Z")),
                    media = dataObject[DATA_MEDIA].map { media ->
                        JsonNewsVideoMedia(
                                url = media["url"].asText(),
                                mimeType = media["mimeType"].asText()
                        )
                    }
            )
        }
        return JsonNewsVideoResponseData(newsVideoData = newsData)
    }

    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonNewsVideoResponseData {
        // The whole current value is read as a tree before buildJsonNews reparses its text.
        val node: JsonNode = jpp.codec.readTree(jpp)

        return buildJsonNews(node)
    }
}
