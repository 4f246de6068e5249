/*
 * Wires the two NFC lock repositories to their data sources. When the factory's isEnabled flag is
 * set, each method picks a file-backed source parsed as the endpoint's response type. Otherwise it
 * uses a network source initialised for the endpoint. Only the update repository can target a
 * custom server's base URL.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateResponse
import fr.lorveto.bellaren.network.repository.CeilingsDataSource
import fr.lorveto.bellaren.network.repository.CeilingsResponse as JsonCardCeilingsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class CardNfcLockModule(val view: CardNfcLockView) {

    fun createNfcLockRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): CardNfcBlockUpdateRepository {
        val isMock = factory.isEnabled

        val dataSource = CardNfcBlockUpdateDataSource()

        val endPoint = ServiceEndpoint.CARD_NFC_LOCKS

        // A null base URL skips the custom server branch entirely.
        val customServer = factory.server.buildBaseUrl()

        return CardNfcBlockUpdateRepository(
            dataSource = if (isMock) {
                FileDataSource.forVersion(endPoint, JsonNfcBlockUpdateResponse::class.java)
            }
            else if (customServer != null) {
                // If initialising with the custom base URL returns null, the default endpoint
                // initialisation is used instead.
                factory.initWithBaseUrl(dataSource, customServer, endPoint)
                    ?: factory.initForEndpoint(dataSource, endPoint)
            } else {
                factory.initForEndpoint(dataSource, endPoint)
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

    fun createCeilingsRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): CardNfcLockCeilingsRepository {
        val isMock = factory.isEnabled

        val dataSource = CeilingsDataSource()

        // Unlike the update repository, this one never consults a custom server; when not mocked
        // it always uses initForEndpoint.
        val endPoint = ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1
        return CardNfcLockCeilingsRepository(
            dataSource = if (isMock) {
                FileDataSource.forVersion(endPoint, JsonCardCeilingsResponse::class.java)
            }
            else {
                factory.initForEndpoint(dataSource, endPoint)
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }

}
