/*
 * Sends the online-payment switch for a card through the inherited load call, then removes that
 * card's cached ceilings entry so the next ceilings read goes back to the service. No reply data
 * is kept: buildCacheKey returns null for every request and transformResponse does nothing.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.repository.card.CardOptionUpdater
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonActivateOnlineCeilingBody
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class ActivateOnlineCeilingRepository(
    dataSource: DataSource<JsonActivateOnlineCeilingBody, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<JsonActivateOnlineCeilingBody, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    CardOptionUpdater {

    override fun updateCardOption(cardNumber: String, cardCanal: String, activateOnline: Boolean) {
        load(JsonActivateOnlineCeilingBody(cardNumber, cardCanal, activateOnline))
        // Runs only after load returns without throwing. The key must match the one
        // CardCeilingsRepository builds: "getCeilingsV1 : " followed by the card number.
        cacheManager.remove("getCeilingsV1 : $cardNumber")
    }

    override fun buildCacheKey(param: JsonActivateOnlineCeilingBody): String? = null

    override fun transformResponse(response: DummyResponse) {
        //todo quoi faire ici ?
    }
}
