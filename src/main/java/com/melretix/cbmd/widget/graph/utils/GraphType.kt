package com.melretix.cbmd.widget.graph.utils

/**
 * Define our different kinds of graph
 */
enum class GraphType(val field: Int) {
    /**
     * The field numbers are fixed codes; five days was added last as 9, out of order.
     */
    MINI_INTRADAY(0),
    INTRADAY(1),
    MINI_ONE_MONTH(2),

    ONE_MONTH(3),
    THREE_MONTH(4),

    SIX_MONTH(5),
    ONE_YEAR(6),

    THREE_YEAR(7),
    FIVE_YEAR(8),
    FIVE_DAYS(9);
}
