/*
 * Parses the search response into JsonNewMarketSearchData. The incoming node holds JSON as text,
 * which is parsed a second time, and its data array is mapped one asset at a time. Helper methods
 * build each asset's market, its instrument and the instrument's type list, and all of them read
 * fields through the key constants in the companion object. There is no fallback for absent keys:
 * JsonNode.get returns null for a missing field, so any missing key, or a non-array where an array
 * is expected, throws and fails the whole response.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

@Keep
class JsonNewMarketSearchDeserializer : JsonDeserializer<JsonNewMarketSearchData>() {

    companion object {
        private const val MARKET = "market"
        private const val NAME = "name"
        private const val INSTRUMENT = "instrument"
        private const val CLASS = "assetClass"
        private const val DATA = "data"
        private const val ISIN = "isin"
        private const val ID = "id"
        private const val TYPE = "type"
        private const val SYMBOL = "symbol"
        private const val SHORT_NAME = "shortName"
    }

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): JsonNewMarketSearchData {
        val node: JsonNode = p.codec.readTree(p)
        return buildNewMarketSearchJson(node)
    }

    // The payload arrives as a JSON document embedded in a text node
    private fun buildNewMarketSearchJson(jsonNode: JsonNode): JsonNewMarketSearchData {
        // Example: the text {"data":[]} yields an empty asset list, while a payload with no data
        // field, or one where data is not an array, fails the cast.
        val assets = (ObjectMapper().readTree(jsonNode.asText())[DATA] as ArrayNode).map {
            val marketInfo = buildMarketInfo(it[MARKET])
            val instrumentInfo = buildInstrumentInfo(it[INSTRUMENT])
            val symbol = it[SYMBOL].asText()
            val id = it[ID].asText()

            JsonNewMarketSearchAsset(marketInfo, instrumentInfo, symbol, id)
        }
        return JsonNewMarketSearchData(assets)
    }

    private fun buildMarketInfo(jsonNode: JsonNode): JsonNewMarketSearchMarketInfo {
        // The market id is read as a number, and asInt gives 0 for text that does not parse. The
        // instrument id below stays a string.
        val id = jsonNode[ID].asInt()
        val name = jsonNode[NAME].asText()
        return JsonNewMarketSearchMarketInfo(id, name)
    }

    private fun buildInstrumentInfo(jsonNode: JsonNode): JsonNewMarketSearchInstrumentInfo {
        val name = jsonNode[NAME].asText()
        val shortName = jsonNode[SHORT_NAME].asText()
        val isin = jsonNode[ISIN].asText()
        val assetClass = jsonNode[CLASS].asText()
        val id = jsonNode[ID].asText()

        val typeArray = (jsonNode[TYPE]) as ArrayNode
        val type = buildNewMarketSearchTypeList(typeArray)
        return JsonNewMarketSearchInstrumentInfo(name, shortName, isin, assetClass, id, type)
    }

    private fun buildNewMarketSearchTypeList(jsonArrayNode: ArrayNode): List<JsonNewMarketSearchType> {
        // Keeps the order of the array, and an empty type array gives an empty list.
        return jsonArrayNode.map {
            val id = it[ID].asInt()
            val name = it[NAME].asText()
            JsonNewMarketSearchType(id, name)
        }
    }
}
