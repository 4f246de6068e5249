package com.melretix.cbmd.widget.graph.utils

/*
 * Time break object for the x-axis.
 */
data class GraphTimeBreak @JvmOverloads constructor(
    var timeBreaks: IntArray? = null, // array of time breaks - price position in x-axis
    var timeBreakCount: Int = 0 // count of time breaks
)
