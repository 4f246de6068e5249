/*
 * Builds a lock-update request from a card id and switch state, runs it through the base load, and
 * maps the reply or any network exception into a CardLockResult.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardLockRepository(
    dataSource: DataSource<JsonCardLockUpdateBody, CardLockResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonCardLockUpdateBody, CardLockResponse, CardLockResult>(dataSource, cacheManager, exceptionLogger) {

	/**
	 * A null key is returned for every param, so no per-request cache key is built.
	 */
	override fun buildCacheKey(param: JsonCardLockUpdateBody): String? = null

	fun updateCardLock(checked: Boolean, cardId: String): CardLockResult {
		return try {
			// The card id goes as numCarteCrypte and the requested switch state as completeIndicator.
			load(param = JsonCardLockUpdateBody(numCarteCrypte = cardId, completeIndicator = checked))
		} catch (exception: BnpNetworkException) {
			// The exception detail is dropped here; callers only get the bare Error value.
			CardLockResult.Error
		}
	}

	override fun transformResponse(response: CardLockResponse): CardLockResult {
		// The reported state comes from the server's reply, not from the value that was requested.
		return CardLockResult.Success(isActivated = response.data.modifierTemporaryCardLocks.completeIndicator)
	}
}
