/*
 * Pairs a widget type with a parameter; @JvmOverloads adds a Java constructor without param.
 */
package fr.lorveto.core.entity.dashboard

data class WidgetConfiguration @JvmOverloads constructor(
    var widgetType: WidgetType,
    val param: String = ""
)
