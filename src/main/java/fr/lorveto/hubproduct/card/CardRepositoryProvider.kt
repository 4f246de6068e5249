/*
 * Assembles a ProductCardRepository. It picks the product-card endpoint from the session segment
 * and gets a mock or factory-initialised data source for that endpoint. It then wires in the
 * cache, the error reporter, a transformer built on the server base URL, and the supplied
 * next-step mapper.
 */
package fr.lorveto.hubproduct.card

import fr.lorveto.hubproduct.card.repository.JsonProductCard
import fr.lorveto.hubproduct.card.repository.ProductCardDataSource
import fr.lorveto.hubproduct.card.repository.ProductCardRepository
import fr.lorveto.hubproduct.card.repository.ProductCardTransformer
import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

object CardRepositoryProvider {
    @JvmStatic
    fun createProductCardRepository(cacheManager: CacheManager, factory: DataSourceFactory,
                                    exceptionLogger: ErrorReporter, nextStepActionParser: NextStepMapper, sessionRepository: SessionStore): ProductCardRepository {
        // WS_PRODUCT_CARD_BPF is chosen only when segment.isBpf() is true. If reading the session
        // throws SessionException, the standard WS_PRODUCT_CARD endpoint is used instead of
        // failing.
        val serviceEndpoint: ServiceEndpoint = try {
            if (sessionRepository.segment.isBpf()) {
                ServiceEndpoint.WS_PRODUCT_CARD_BPF
            } else {
                ServiceEndpoint.WS_PRODUCT_CARD
            }
        } catch (e: SessionStore.SessionException) {
            ServiceEndpoint.WS_PRODUCT_CARD
        }
        val mockEnabled = factory.enabled
        val productCardDataSource = ProductCardDataSource()
        // When factory.enabled is true, a MockDataSource typed to JsonProductCard is built for the
        // chosen endpoint; otherwise the factory initialises ProductCardDataSource for it.
        val dataSource = if (mockEnabled) {
            MockDataSource.forVersion(serviceEndpoint, JsonProductCard::class.java)
        } else {
            factory.initForEndpoint(productCardDataSource, serviceEndpoint)
        }

        return ProductCardRepository(dataSource, cacheManager, exceptionLogger,
                ProductCardTransformer(factory.server.buildBaseUrl()), nextStepActionParser)
    }
}
