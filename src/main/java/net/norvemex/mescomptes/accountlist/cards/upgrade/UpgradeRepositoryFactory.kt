/*
 * Builds the card upgrade dynamic cryptogram repository. It chooses between a versioned data
 * source and an OkHttp one for the same service endpoint. The chosen source is combined with the
 * cache manager and error reporter.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade

import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeCryptogramRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.JsonCardUpgradeDynamicCryptogramResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardUpgradeCryptogramDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class UpgradeRepositoryFactory {
    fun createUpgradeRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): CardUpgradeCryptogramRepository {
        val dataSource: DataSource<String, JsonCardUpgradeDynamicCryptogramResponse>
        val okHttpDataSource = CardUpgradeCryptogramDataSource()
        val type = ServiceEndpoint.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM
        // When the factory is enabled, the source is created from the endpoint and the JSON
        // response class. The OkHttp instance made above is then left unused.
        dataSource = if (factory.isEnabled) {
            factory.createVersioned<String, JsonCardUpgradeDynamicCryptogramResponse>(type, JsonCardUpgradeDynamicCryptogramResponse::class.java)
        } else {
            // Otherwise, the hand-built OkHttp data source is set up for the same endpoint.
            factory.initForEndpoint(okHttpDataSource, type)
        }
        return CardUpgradeCryptogramRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}
