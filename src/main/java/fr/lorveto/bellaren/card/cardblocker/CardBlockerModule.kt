/*
 * Builds the card-blocker repositories, picking for each endpoint either a mock data source or a
 * network one set up through the factory. Both builders follow the same order: read
 * factory.enabled, create the parser, pick the data source, then wrap it with the cache manager
 * and error reporter in a repository.
 */
package fr.lorveto.bellaren.card.cardblocker

import fr.lorveto.bellaren.card.cardblocker.repository.CardLockDataSource
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockRepository
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockResponse
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.bellaren.card.cardblocker.repository.JsonCardLockUpdateBody
import fr.lorveto.bellaren.network.repository.CeilingsDataSource
import fr.lorveto.bellaren.network.repository.CeilingsResponse as JsonCardCeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardBlockerModule {

    /**
     * Builds the repository that reads lock state from the
     * URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1 endpoint.
     */
    fun createLockStateRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): CardLockStateRepository {

        // When the factory is enabled, responses come from a MockDataSource built for the endpoint
        // and the parser is left unused; otherwise the factory creates a network data source with
        // it.
        val enabled = factory.enabled
        val parser = CeilingsDataSource()
        val dataSource = if (enabled) {
            MockDataSource.forVersion<JsonGetCeilingsBody, JsonCardCeilingsResponse>(
                ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1,
                JsonCardCeilingsResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                parser,
                ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1
            )
        }
        // The repository takes whichever data source the branch built, so its callers see the same
        // type on the mock and network paths.
        return CardLockStateRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Follows the same steps as createLockStateRepository, but for the CARD_LOCKS endpoint, with
     * JsonCardLockUpdateBody requests, CardLockResponse replies and CardLockDataSource as the
     * parser.
     */
    fun createLocksRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): CardLockRepository {

        val enabled = factory.enabled
        val parser = CardLockDataSource()
        val dataSource = if (enabled) {
            MockDataSource.forVersion<JsonCardLockUpdateBody, CardLockResponse>(
                ServiceEndpoint.CARD_LOCKS,
                CardLockResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                parser,
                ServiceEndpoint.CARD_LOCKS
            )
        }
        // The cache manager and error reporter are arguments, so one caller can give both
        // repositories the same instances.
        return CardLockRepository(dataSource, cacheManager, exceptionLogger)
    }
}
