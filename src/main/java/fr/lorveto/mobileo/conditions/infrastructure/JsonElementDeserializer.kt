/*
 * Turns one element object into a JsonElementType by reading it as a tree and choosing the
 * subclass from its type field: text, slider or list. Slider and list entries are mapped item by
 * item from the elements array, and a missing text, img or title field becomes an empty string.
 * Any other type yields null, so the element list can hold null entries.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode

@Keep
internal class JsonElementDeserializer : JsonDeserializer<JsonElementType?>() {

    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonElementType? {
        val node: JsonNode = jpp.codec.readTree(jpp)

        // Order matters: the first serialized name found as a substring of the type text wins, so
        // a name contained inside another would shadow it.
        return when {
            isResponseOfType(node, ConditionElementType.TEXT.serializedName) -> {
                JsonElementType.JsonElementText(node.textOrEmpty(TEXT))
            }
            isResponseOfType(node, ConditionElementType.SLIDER.serializedName) -> {
                val elements = node.getParsedArray(ELEMENTS) { jsonNode ->
                    jsonNode.jsonSliderElement()
                }
                JsonElementType.JsonElementSlider(elements)
            }
            isResponseOfType(node, ConditionElementType.LIST.serializedName) -> {
                val elements = node.getParsedArray(ELEMENTS) { jsonNode ->
                    jsonNode.jsonListElement()
                }
                JsonElementType.JsonElementList(node.textOrEmpty(TITLE), elements)
            }
            else -> null
        }
    }

    private fun JsonNode.textOrEmpty(fieldName: String): String {
        // has is also true for an explicit JSON null, whose asText gives the text null rather than
        // an empty string.
        return if (has(fieldName)) {
            get(fieldName).asText()
        } else {
            EMPTY
        }
    }

    private fun <T> JsonNode.getParsedArray(fieldName: String, parser: (JsonNode) -> T): List<T> {
        // A missing elements field makes get return null, so the cast throws, as it does for any
        // non-array node.
        val arrayNode = this.get(fieldName) as ArrayNode

        return arrayNode.map { jsonNode: JsonNode ->
            parser.invoke(jsonNode)
        }
    }

    // Substring match on the raw JSON text of the type node (quotes included).
    private fun isResponseOfType(node: JsonNode, type: String): Boolean {
        // An absent type field gives null here, and toString turns it into the text null.
        val typeNode: String = node[TYPE].toString()
        return typeNode.contains(type)
    }

    private fun JsonNode.jsonSliderElement(): JsonSliderElement {
        return JsonSliderElement(
            this.textOrEmpty(IMG),
            this.textOrEmpty(TEXT)
        )
    }

    private fun JsonNode.jsonListElement(): JsonListElement {
        return JsonListElement(this.textOrEmpty(TEXT))
    }

    companion object {
        const val IMG = "img"
        const val TEXT = "text"
        const val EMPTY = ""
        const val ELEMENTS = "elements"
        const val TITLE = "title"
        const val TYPE = "type"
    }
}
