/*
 * Wraps a single string body, with no annotations, so any mapping goes by property name.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

data class AggregCguResponse(
    val body: String
)
