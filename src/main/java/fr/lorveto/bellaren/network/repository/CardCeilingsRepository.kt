/*
 * Reads a card's ceilings through the inherited fetchAndTransform and maps the JSON reply into a
 * CardCeilingsV1 entity. The cache key string built here is the one that the online-switch and
 * lock-zone repositories remove after writing. That shared string is what makes a read after an
 * update fetch fresh data.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.bellaren.network.repository.CeilingsResponse as JsonCardCeilingsResponse
import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.core.repository.card.CardCeilingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class CardCeilingsRepository(
    dataSource: DataSource<JsonGetCeilingsBody, JsonCardCeilingsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<JsonGetCeilingsBody, JsonCardCeilingsResponse>(dataSource, cacheManager, exceptionLogger),
    CardCeilingRepository {

    /**
     * The key holds only the card number, so two reads with the same number but a different canal
     * share one key.
     */
    override fun getCardCeiling(cardNumber: String, cardCanal: String): CardCeilingsV1 =
        fetchAndTransform(JsonGetCeilingsBody(cardNumber, cardCanal), "getCeilingsV1 : $cardNumber", ::transformToEntity)

    /**
     * Online use counts as available only when inhibationVAD is exactly the string "0"; any other
     * value, such as "1", gives false. The foreign flag and the six zones are copied unchanged.
     */
    private fun transformToEntity(ceilingsResponse: JsonCardCeilingsResponse): CardCeilingsV1 =
        ceilingsResponse.data.disponibleCarte.let {
            // zoneB to zoneG are read in the order the lock-zone update sends them (zoneA is never sent).
            CardCeilingsV1(
                onlineAvailable = "0" == it.inhibationVAD,
                foreignAvailable = it.geoBlockingData.autorisationGEO,
                europeZone = it.geoBlockingData.zoneB,
                africaZone = it.geoBlockingData.zoneC,
                northAmericaZone = it.geoBlockingData.zoneD,
                southAmericaZone = it.geoBlockingData.zoneE,
                asiaZone = it.geoBlockingData.zoneF,
                oceaniaZone = it.geoBlockingData.zoneG
            )
        }

    companion object
}
