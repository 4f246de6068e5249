/*
 * Contract that maps a boolean aggregation flag to a Success or Failure status.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

interface AggregationCguRepository {

    fun getAggregationCguStatus(aggregationStatus: Boolean): AggregationCguStatus

}
