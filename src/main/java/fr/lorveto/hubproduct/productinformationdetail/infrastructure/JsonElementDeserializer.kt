/*
 * Turns a JSON detail block into one of the JsonDetailType subclasses by hand. deserialize reads
 * the whole block as a tree and tests its type field against each ElementType serialized name in a
 * fixed order. It then hands the tree to the matching build method. Each builder copies only the
 * fields it needs and uses an empty string for any absent title, text or img. Besides type, only
 * the elements array of list, mentions and slider blocks must be present.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import java.io.IOException

@Keep
internal class JsonElementDeserializer : JsonDeserializer<JsonDetailType>() {

    companion object {
        const val TITLE = "title"
        const val TEXT = "text"
        const val TYPE = "type"
        const val IMG = "img"
        const val EMPTY = ""
        const val ELEMENTS = "elements"
    }

    private fun buildJsonDetailAdvice(node: JsonNode): JsonDetailType.JsonDetailAdvice {
        val title: String = if (node.has(TITLE)) {
            node.get(TITLE).asText()
        } else EMPTY
        val text: String = if (node.has(TEXT)) {
            node.get(TEXT).asText()
        } else EMPTY
        return JsonDetailType.JsonDetailAdvice(title, text)
    }

    /**
     * Expects elements to be an array, and the cast fails otherwise. Each array entry becomes one
     * list element holding its text, so [{text:a},{}] gives the texts a and an empty string.
     * Mentions are built the same way.
     */
    private fun buildJsonDetailList(node: JsonNode): JsonDetailType.JsonDetailList {
        val items: ArrayNode = node.get(ELEMENTS) as ArrayNode
        val title: String = if (node.has(TITLE)) {
            node.get(TITLE).asText()
        } else EMPTY
        val mutableElements: MutableList<JsonListElement> = ArrayList(10)
        items.forEach {
            val text: String = if (it.has(TEXT)) {
                it.get(TEXT).asText()
            } else EMPTY
            mutableElements.add(JsonListElement(text))
        }
        return JsonDetailType.JsonDetailList(title, mutableElements)
    }

    private fun buildJsonDetailMentions(node: JsonNode): JsonDetailType.JsonDetailMentions {
        val items: ArrayNode = node.get(ELEMENTS) as ArrayNode
        val title: String = if (node.has(TITLE)) {
            node.get(TITLE).asText()
        } else EMPTY
        val mutableElements: MutableList<JsonListElement> = ArrayList(10)
        items.forEach {
            val text: String = if (it.has(TEXT)) {
                it.get(TEXT).asText()
            } else EMPTY
            mutableElements.add(JsonListElement(text))
        }
        return JsonDetailType.JsonDetailMentions(title, mutableElements)
    }

    /**
     * Each slider entry reads img and text independently, so an entry with only img yields empty
     * text rather than being dropped.
     */
    private fun buildJsonDetailSlider(node: JsonNode): JsonDetailType.JsonDetailSlider {
        val items: ArrayNode = node.get(ELEMENTS) as ArrayNode
        val mutableSlidersElement: MutableList<JsonSliderElement> = ArrayList(10)
        items.forEach {
            val img: String = if (it.has(IMG)) {
                it.get(IMG).asText()
            } else EMPTY
            val text: String = if (it.has(TEXT)) {
                it.get(TEXT).asText()
            } else EMPTY
            mutableSlidersElement.add(JsonSliderElement(img = img, text = text))
        }
        return JsonDetailType.JsonDetailSlider(mutableSlidersElement)
    }

    private fun buildJsonDetailText(node: JsonNode): JsonDetailType.JsonDetailText {
        val text: String = if (node.has(TEXT)) {
            node.get(TEXT).asText()
        } else EMPTY
        return JsonDetailType.JsonDetailText(text)
    }

    @Throws(IOException::class)
    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonDetailType? {
        val codec: ObjectCodec = jpp.codec
        val node: JsonNode = codec.readTree(jpp)
        // The order of these checks matters because the first type name found wins; any other type
        // returns null.
        return if (isResponseOfType(node, ElementType.TEXT.serializedName)) {
            buildJsonDetailText(node)
        } else if (isResponseOfType(node, ElementType.SLIDER.serializedName)) {
            buildJsonDetailSlider(node)
        } else if (isResponseOfType(node, ElementType.LIST.serializedName)) {
            buildJsonDetailList(node)
        } else if (isResponseOfType(node, ElementType.ADVICE.serializedName)) {
            buildJsonDetailAdvice(node)
        } else if (isResponseOfType(node, ElementType.MENTIONS.serializedName)) {
            buildJsonDetailMentions(node)
        } else null
    }

    private fun isResponseOfType(node: JsonNode, type: String): Boolean {
        // The node must carry a type field. toString gives the node's JSON form, so a text value
        // abc becomes "abc" with its quotes. contains then matches the name anywhere within that
        // form, not only as the whole value.
        val typeText: String = node.get(TYPE).toString()
        return typeText.contains(type)
    }
}
