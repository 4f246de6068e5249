/*
 * Fetches the past operations of an account for a date range through the cached ROP data source.
 * It maps them into a RopQueryResult using the carbon-footprint mapper and turns a
 * BnpNetworkException into a failure result.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.rop.repository.RopCacheKeyBuilder
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.roprepository.model.RopTransformerHolder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class RopOperationRepository internal constructor(
  private val pastOperationsTransformer: RopTransformerHolder,
  private val carbonFootprintOperationTransformer: PastOperationsMapper,
  private val operationsHelper: RopCacheKeyBuilder,
  override var cacheManager: CacheManager,
  dataSource: DataSource<BnppNewRopRequestBody, RopResponse>,
  exceptionLogger: ErrorReporter
) : CachedRepository<BnppNewRopRequestBody, RopResponse>(
  dataSource,
  cacheManager,
  exceptionLogger
), RopQueryRepository {

  /**
   * The cache key is built from the account id and both dates, so each distinct range is cached
   * separately. The request fixes pastOrPending to 1 and triAV to 0.
   */
  override fun fetchCarbonFootprints(query: InternalPastOperationsQuery): RopQueryRepository.RopQueryResult {
    return try {
      val networkQuery = BnppNewRopRequestBody(
        ibanCrypte = query.accountId,
        pastOrPending = 1,
        triAV = 0,
        startDate = operationsHelper.formatDate(query.startDate),
        endDate = operationsHelper.formatDate(query.endDate)
      )
      fetchAndTransform(
        param = networkQuery,
        cacheKey = operationsHelper.buildKey(query.accountId, query.startDate, query.endDate),
        transformToEntityLambda = carbonFootprintOperationTransformer::mapToPastOperations
      )
    } catch (error: BnpNetworkException) {
      // Only BnpNetworkException becomes a Failure; any other exception still propagates to the
      // caller.
      RopQueryRepository.RopQueryResult.Failure(error)
    }
  }
}
