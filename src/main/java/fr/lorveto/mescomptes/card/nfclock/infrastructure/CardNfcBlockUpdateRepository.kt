/*
 * Sends an NFC block toggle for a card through the shared DataRepository load flow and reduces the
 * reply to a lock state result. Network exceptions are caught here, so callers only see Success or
 * Failure.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateBody
import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardNfcBlockUpdateRepository(
    dataSource: DataSource<JsonNfcBlockUpdateBody, JsonNfcBlockUpdateResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonNfcBlockUpdateBody, JsonNfcBlockUpdateResponse, CardNfcLockStateResult>(dataSource, cacheManager, exceptionLogger) {

    override fun transformResponse(response: JsonNfcBlockUpdateResponse): CardNfcLockStateResult {
        // A codeRetour of 0 yields Success carrying the contactless indicator from
        // modifierTemporaryCardLocks; any other code, such as 3, gives Failure.
        return if (response.codeRetour == 0) {
            CardNfcLockStateResult.Success(response.data.modifierTemporaryCardLocks.onlineContactlessPaymentIndicator)
        } else {
            CardNfcLockStateResult.Failure
        }
    }

    /**
     * Returns no cache key for any request.
     */
    override fun buildCacheKey(param: JsonNfcBlockUpdateBody): String? = null

    fun updateNfcBlock(isChecked: Boolean, cardId: String): CardNfcLockStateResult = try {
        // The body takes the card id first and the toggle value second.
        load(JsonNfcBlockUpdateBody(cardId, isChecked))
    } catch (e: BnpNetworkException) {
        CardNfcLockStateResult.Failure
    }

}
