/*
 * Rebuilds a DashboardWidget from the one-field JSON object written by DashboardWidgetSerializer,
 * reading the whole object as a tree and choosing the subtype from its fields.
 */
package fr.lorveto.dashboard.widget.repository

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class DashboardWidgetDeserializer : JsonDeserializer<DashboardWidget>() {

    override fun deserialize(parser: JsonParser, context: DeserializationContext): DashboardWidget {
        val node = (parser.codec?.readTree<JsonNode>(parser))
        val value = node?.get("value")
        // A "value" field wins over "type", so {"value":"123"} becomes BudgetAccount("123") even
        // when a type is also present.
        return if(value == null) {
            // A null tree, a missing type or an unknown name such as "Foo" all end in
            // IllegalArgumentException.
            when(node?.get("type")?.asText()) {
                "Summary" -> DashboardWidget.Summary
                "Savings" -> DashboardWidget.Savings
                "Cashback" -> DashboardWidget.Cashback
                "CarbonFootprint" -> DashboardWidget.CarbonFootprint
                "BudgetMainAccount" -> DashboardWidget.BudgetMainAccount
                else -> throw IllegalArgumentException("Unknown type")
            }
        } else {
            DashboardWidget.BudgetAccount(value.asText())
        }
    }

}
