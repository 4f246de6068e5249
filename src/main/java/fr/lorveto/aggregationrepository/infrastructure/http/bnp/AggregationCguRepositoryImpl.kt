/*
 * Sends the boolean flag through the inherited load to its data source and turns the returned
 * BnppBaseResponse into an AggregationCguStatus based on its code. BnpNetworkException from load
 * is caught and turned into Failure, so this path hands callers a status instead of that
 * exception.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.bnp

import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.net.HttpURLConnection

class AggregationCguRepositoryImpl(
    dataSource: DataSource<Boolean, BnppBaseResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Boolean, BnppBaseResponse, AggregationCguStatus>(
    dataSource,
    cacheManager,
    exceptionLogger
), AggregationCguRepository {

    override fun transformResponse(response: BnppBaseResponse): AggregationCguStatus =
        if (response.code in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_MULT_CHOICE) {
            AggregationCguStatus.Success
        } else AggregationCguStatus.Failure

    override fun buildCacheKey(param: Boolean): Nothing? = null

    override fun getAggregationCguStatus(aggregationStatus: Boolean): AggregationCguStatus =
        try {
            this.load(aggregationStatus)
        } catch (exception: BnpNetworkException) {
            AggregationCguStatus.Failure
        }
}
