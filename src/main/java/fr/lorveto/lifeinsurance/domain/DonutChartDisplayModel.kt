/*
 * Holds a donut chart's preformatted total, valuation date and list of slices.
 */
package fr.lorveto.lifeinsurance.domain

data class DonutChartDisplayModel(
    val amountTotal: String,
    val valuationDate: String,
    val donuts: List<DonutItem>
)
