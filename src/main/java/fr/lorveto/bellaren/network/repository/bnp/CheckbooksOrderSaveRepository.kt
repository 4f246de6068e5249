/*
 * Cancels a checkbook order with one uncached call whose reply is ignored, then removes the cached
 * order history entry. Business rule failures are rethrown as the checkbook service exception type
 * expected by callers.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller
import fr.lorveto.core.repository.checkbooks.CheckbookServiceException
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.save.CheckbooksOrderSaveResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

class CheckbooksOrderSaveRepository(
    dataSource: DataSource<Unit, CheckbooksOrderSaveResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, CheckbooksOrderSaveResponse, Unit>(dataSource, cacheManager, exceptionLogger), CheckbookOrderCanceller {
    @Throws(CheckbookServiceException::class)
    override fun cancelOrder() {
        try {
            load(Unit)
            // This line runs only if load returns normally, so a failed cancellation leaves the
            // cached history entry in place.
            cacheManager.remove(CheckbooksOrderHistoryRepository.getHistoryKey())
        } catch (e: BusinessRuleException) {
            // The code, message and service name are carried over, while any exception that is not
            // a BusinessRuleException passes through unchanged.
            throw CheckbookServiceException(e.code, e.message, e.serviceName)
        }
    }

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CheckbooksOrderSaveResponse) {
        // NOOP
    }

    /**
     * No cache key is built for the Unit parameter.
     */
    override fun buildCacheKey(param: Unit): Nothing? = null
}
