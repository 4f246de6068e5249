/*
 * Builds a lock-zone request from a CardLockZoneConfiguration and sends it with the inherited load
 * call. It then removes the cached ceilings for that card, so the next read in
 * CardCeilingsRepository fetches fresh data. Nothing from the reply is kept, because
 * transformResponse does nothing and buildCacheKey returns null.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.entity.card.ceiling.CardLockZoneConfiguration
import fr.lorveto.core.repository.card.CardCeilingUpdater
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonLockForeignZoneBody
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse

class CardLockZoneRepository(
    dataSource: DataSource<JsonLockForeignZoneBody, DummyResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<JsonLockForeignZoneBody, DummyResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    CardCeilingUpdater {

    override fun updateCeiling(cardLockZoneConfiguration: CardLockZoneConfiguration) {
        // The arguments are positional: card number, canal, a fixed false, then Europe, Africa,
        // North America, South America, Asia and Oceania. This matches the zoneB to zoneG order
        // the ceilings read uses.
        val jsonLockForeignZoneBody = JsonLockForeignZoneBody(
            cardLockZoneConfiguration.cardNumber,
            cardLockZoneConfiguration.canal,
            false,
            cardLockZoneConfiguration.europeZone,
            cardLockZoneConfiguration.africaZone,
            cardLockZoneConfiguration.northAmericaZone,
            cardLockZoneConfiguration.southAmericaZone,
            cardLockZoneConfiguration.asiaZone,
            cardLockZoneConfiguration.oceaniaZone
        )
        load(jsonLockForeignZoneBody)
        // This is reached only if load did not throw, so a failed update leaves the cached
        // ceilings in place.
        cacheManager.remove("getCeilingsV1 : ${cardLockZoneConfiguration.cardNumber}")
    }

    override fun buildCacheKey(param: JsonLockForeignZoneBody): String? = null

    override fun transformResponse(response: DummyResponse) {
        //todo quoi faire ici ?
    }

}
