/*
 * Holds one account's name, information text and masked flag.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

data class AggregationProfileAccountDisplayModel(
        val id: String,
        val name: String,
        val information: String,
        val isMasked: Boolean
)
