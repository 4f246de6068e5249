/*
 * Wraps the ordered per-month rows that the widget's data state carries.
 */
package fr.lorveto.carbonfootprint.widget.infrastructure

data class CarbonFootprintWidgetDisplayModel(
    val carbonFootprintMonthList: List<CarbonFootprintWidgetMonthDisplayModel>
)
