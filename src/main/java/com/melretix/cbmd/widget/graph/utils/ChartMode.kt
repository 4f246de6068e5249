package com.melretix.cbmd.widget.graph.utils

/**
 * Enum that represents the different charts existing on the widget
 */
enum class ChartMode(val field: Int) {
    /**
     * The field value mirrors the ordinal, 0 to 2, in declaration order.
     */
    CHART_LINE(0),
    CHART_CANDLE_STICK(1),
    CHART_OHLC(2)
}
