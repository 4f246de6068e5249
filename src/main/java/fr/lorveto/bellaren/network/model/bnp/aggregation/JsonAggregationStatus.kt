/*
 * Holds one aggregation status as a plain integer; no JSON annotations are attached.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

data class JsonAggregationStatus (
    val aggregationStatus : Int
    )
