/*
 * Turns a JSON object into one JsonNextStepAction subclass. It reads the object as a tree, tests
 * its text for a param key and then for mode names, and builds the chosen subclass field by field.
 * The companion constants are the JSON field names, shared with the data classes' JsonProperty
 * annotations, so both sides read the same keys.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonAppDetectAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonBasicAction
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction.JsonWithoutParamAction
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepMode.APPDETECT
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepMode.BASIC

import java.io.IOException

@Keep
class NextStepActionDeserializer : JsonDeserializer<JsonNextStepAction>() {

    /**
     * Renaming one of these changes the key both here and in the data classes' annotations.
     */
    companion object {
        const val ANDROID = "android"
        const val APPSTORE = "appstore"
        const val IOS = "ios"
        const val KEY = "key"
        const val LABEL = "label"
        const val PARAM = "param"
        const val PARCOURS = "parcours"
        const val PLAYSTORE = "playstore"
        const val TYPE = "type"
        const val VALUE = "value"
    }

    private fun buildJsonAppDetectNextStepAction(node: JsonNode): JsonAppDetectAction {
        // Requires param to be a JSON array, since any other node type makes this cast throw. Each
        // element must also carry all four platform keys, because get returns null for a missing
        // one.
        val paramsNode = node.get(PARAM) as ArrayNode
        val params = paramsNode.map { it ->
            JsonAppDetectParam(
                    it.get(IOS).asText(),
                    it.get(ANDROID).asText(),
                    it.get(APPSTORE).asText(),
                    it.get(PLAYSTORE).asText()
            )

        }
        return JsonAppDetectAction(node.get(TYPE).asText(),
                node.get(LABEL).asText(),
                node.get(PARCOURS).asText(),
                params)
    }

    /**
     * Maps each param array element to a key/value pair, keeping array order.
     */
    private fun buildJsonBasicNextStepAction(node: JsonNode): JsonBasicAction {
        val paramsNode = node.get(PARAM) as ArrayNode
        val params = paramsNode.map { it ->
            JsonBasicParam(it.get(KEY).asText(), it.get(VALUE).asText())
        }
        return JsonBasicAction(node.get(TYPE).asText(),
                node.get(LABEL).asText(),
                node.get(PARCOURS).asText(),
                params)
    }

    /**
     * Reads only the three shared fields and drops anything else in the node.
     */
    private fun buildJsonWithoutParamNextStepAction(node: JsonNode): JsonWithoutParamAction {
        return JsonWithoutParamAction(node.get(TYPE).asText(),
                node.get(LABEL).asText(),
                node.get(PARCOURS).asText()
        )
    }

    // The action subtype is chosen from whether a param key exists and what the param content mentions
    @Throws(IOException::class)
    override fun deserialize(jpp: JsonParser, ctxt: DeserializationContext): JsonNextStepAction {
        // Reading the whole object as a tree lets the text checks below run before any subtype is
        // chosen.
        val node: JsonNode = jpp.codec.readTree(jpp)
        // The check runs over the whole serialized node. For example, a label "Parameters" also
        // contains "param" ignoring case, so that node moves on to the mode checks even without a
        // param key.
        return if (hasNoParamKey(node))
            buildJsonWithoutParamNextStepAction(node)
        else if (isAnNextStepResponseOfType(node, BASIC.serializedName))
            buildJsonBasicNextStepAction(node)
        else if (isAnNextStepResponseOfType(node, APPDETECT.serializedName))
            buildJsonAppDetectNextStepAction(node)
        else
            buildJsonWithoutParamNextStepAction(node)
    }

    /**
     * This is a case-insensitive substring test on the full node text, so it matches values as
     * well as keys.
     */
    private fun hasNoParamKey(node: JsonNode) = !node.toString().contains(PARAM, ignoreCase = true)

    /**
     * Matches subType anywhere in the param node's text, in keys or values, ignoring case.
     */
    private fun isAnNextStepResponseOfType(node: JsonNode, subType: String) = node[PARAM].toString().contains(subType, ignoreCase = true)

}
