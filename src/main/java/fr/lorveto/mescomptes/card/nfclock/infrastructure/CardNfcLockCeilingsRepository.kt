/*
 * Reads a card's current contactless indicator from the ceilings service. The request carries the
 * card id and a fixed version string, and the reply becomes a lock state result. A successful
 * reply always gives Success, while BnpNetworkException becomes Failure.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

import fr.lorveto.bellaren.network.repository.CeilingsResponse as JsonCardCeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardNfcLockCeilingsRepository(
    dataSource: DataSource<JsonGetCeilingsBody, JsonCardCeilingsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonGetCeilingsBody, JsonCardCeilingsResponse>(dataSource, cacheManager, exceptionLogger) {

    fun getNfcLockState(cardId: String): CardNfcLockStateResult = try {
        fetchAndTransform(JsonGetCeilingsBody(cardId, CUSTINCONTROL_VERSION), null, ::transformToEntity)
    } catch (e: BnpNetworkException) {
        CardNfcLockStateResult.Failure
    }

    private fun transformToEntity(response: JsonCardCeilingsResponse): CardNfcLockStateResult {
        return CardNfcLockStateResult.Success(response.data.disponibleCarte.onlineContactlessPaymentIndicator)
    }

    companion object {

        /**
         * Sent unchanged in every ceilings request body.
         */
        private const val CUSTINCONTROL_VERSION = "66"

    }

}
