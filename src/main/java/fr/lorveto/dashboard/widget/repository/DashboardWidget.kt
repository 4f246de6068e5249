/*
 * Closed set of dashboard widgets, five singletons plus an account-scoped budget widget, converted
 * to and from JSON only through the custom serializer and deserializer pair.
 */
package fr.lorveto.dashboard.widget.repository

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize(using = DashboardWidgetSerializer::class)
@JsonDeserialize(using = DashboardWidgetDeserializer::class)
sealed class DashboardWidget {
    object Summary : DashboardWidget()
    object Savings : DashboardWidget()
    object Cashback : DashboardWidget()
    object CarbonFootprint: DashboardWidget()
    object BudgetMainAccount : DashboardWidget()
    data class BudgetAccount(val accountId: String) : DashboardWidget()
}
