/*
 * Parses a JSON array of integers, or a comma-separated string of them, into a list of Int,
 * returning null when nothing is left.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class JsonAcceptStringAsNullDeserializer : JsonDeserializer<List<Int>?>() {

    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): List<Int>? {
        if (p == null) return null
        val treeNode: JsonNode = p.codec.readTree(p)
        val toString = treeNode.toString()
        // Works on the node's JSON text: [1,2] and "1,2" both strip down to 1,2 and give [1, 2],
        // while the blank pieces left by [] or "" are dropped.
        val list = toString
            .removePrefix("[")
            .removePrefix("\"")
            .removeSuffix("]")
            .removeSuffix("\"")
            .split(",")
            .filter { it.isNotBlank() }
            .map { it.toInt() }

        return if (list.isNotEmpty()) list else null

    }
}
