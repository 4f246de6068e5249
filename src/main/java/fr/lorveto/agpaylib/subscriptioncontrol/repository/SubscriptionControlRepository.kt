package fr.lorveto.agpaylib.subscriptioncontrol.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

/**
 * The Paylib automatic reception subscription check (one cached answer per session): the IBAN,
 * phone number and telematic id it holds are read by the edit screens.
 */
class SubscriptionControlRepository(
    dataSource: DataSource<Unit, JsonSubscriptionControlResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonSubscriptionControlResponse>(dataSource, cacheManager, exceptionLogger) {

    // getCurrentState() (SubscriptionControlInteractor.routeByRepositoryState) is not written: which
    // answer codes are Blocked/Success/Cancelled/Retry/Unavailable is told nowhere;
    // it would fetch the answer with fetchAndTransform(Unit, CACHE_KEY) { ... } so the readers below find it.

    private fun cachedControl(): JsonSubscriptionControlResponse? =
        if (cacheManager.hasValue(CACHE_KEY)) cacheManager.get(CACHE_KEY) else null

    fun selectedIban(): String? = cachedControl()?.iban

    fun selectedNumber(): String? = cachedControl()?.phone

    fun selectedTelematicId(): String? = cachedControl()?.telematicId

    /** The subscription changed (IBAN edited): the next check asks the server again. */
    fun acceptConditions() {
        cacheManager.remove(CACHE_KEY)
    }

    /** The subscription was revoked: the next check asks the server again. */
    fun resetControl() {
        cacheManager.remove(CACHE_KEY)
    }

    companion object {
        private const val CACHE_KEY = "subscriptionControl"
    }
}
