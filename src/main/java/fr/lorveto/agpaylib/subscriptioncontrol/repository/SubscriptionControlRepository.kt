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

    // Which answer codes are Blocked/Success/Cancelled/Retry/Unavailable is told nowhere, so no code
    // here maps an answer to a state: the state is the one this repository last produced, null when
    // none (SubscriptionControlInteractor.routeByRepositoryState then leaves the screen unchanged).
    private var currentState: SubscriptionControlState? = null

    fun getCurrentState(): SubscriptionControlState? = currentState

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
