/*
 * Chooses the secrets repository implementation to use. When mocked, it returns a fake repository
 * with no dependencies. Otherwise it builds the real repository on an API data source, which the
 * factory binds to the given base URL and the card-secrets endpoint, and adds the cache manager
 * and error reporter.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details

import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsApiDataSource
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsRepository
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsRepositoryImpl
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsUrlBuilder
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.FakeCarteVirtuelleSecretsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardSecretsRepositoryModule {

    fun createSecretsRepository(factory: DataSourceFactory,
                                isMocked: Boolean,
                                baseUrl: String,
                                exceptionLogger: ErrorReporter,
                                cacheManager: CacheManager,
                                apimMediaHeaderGenerator: MediaHeaderGenerator,
                                urlBuilder: CarteVirtuelleSecretsUrlBuilder
    ): CarteVirtuelleSecretsRepository {

        // On the mocked path every argument except isMocked goes unused, but callers must still
        // supply them.
        return if (isMocked) {
            FakeCarteVirtuelleSecretsRepository()
        } else {
            // The URL builder and media header generator reach only the data source, which the
            // factory receives together with the base URL and the endpoint constant.
            CarteVirtuelleSecretsRepositoryImpl(
                factory.initWithBaseUrl(
                    CarteVirtuelleSecretsApiDataSource(urlBuilder, apimMediaHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.WS_VIRTUALCARD_CARD_SECRETS
                ),
                cacheManager,
                exceptionLogger
            )
        }
    }
}
