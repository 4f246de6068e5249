/*
 * Writes each DashboardWidget as a single-field JSON object that DashboardWidgetDeserializer can
 * read back.
 */
package fr.lorveto.dashboard.widget.repository

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

internal class DashboardWidgetSerializer : JsonSerializer<DashboardWidget>() {
    override fun serialize(value: DashboardWidget, gen: JsonGenerator, serializers: SerializerProvider) {
        gen.writeStartObject()

        // Singletons write {"type":"Summary"} and the like, while BudgetAccount writes only
        // {"value":accountId} with no type, which the deserializer uses to tell it apart. The when
        // covers every sealed subtype, so a new subtype needs a branch here and in the
        // deserializer.
        when(value) {
            is DashboardWidget.Summary -> gen.writeStringField("type", "Summary")
            is DashboardWidget.Savings -> gen.writeStringField("type", "Savings")
            is DashboardWidget.Cashback -> gen.writeStringField("type", "Cashback")
            is DashboardWidget.CarbonFootprint -> gen.writeStringField("type", "CarbonFootprint")
            is DashboardWidget.BudgetMainAccount -> gen.writeStringField("type", "BudgetMainAccount")
            is DashboardWidget.BudgetAccount -> gen.writeStringField("value", value.accountId)
        }

        gen.writeEndObject()
    }

}
