package com.melretix.cbmd.widget.graph.utils

/*
 * Graduation object for the y-axis.
 */
data class GraphPriceGraduation @JvmOverloads constructor(
    var priceStep: Float = 0.0f,  // price difference between two graduations
    var priceFirstStep: Float = 0.0f // price of the first graduation
)
