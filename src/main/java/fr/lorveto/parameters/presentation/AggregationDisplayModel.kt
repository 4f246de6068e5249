/*
 * Label and description Int values shown for the aggregation setting.
 */
package fr.lorveto.parameters.presentation

data class AggregationDisplayModel(
    val label: Int,
    val description: Int,
)
