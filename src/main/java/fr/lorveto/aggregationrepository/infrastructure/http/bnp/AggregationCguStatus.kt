/*
 * Two-state outcome of the aggregation terms call: Success or Failure.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

sealed class AggregationCguStatus {

    object Success : AggregationCguStatus()

    object Failure : AggregationCguStatus()

}
