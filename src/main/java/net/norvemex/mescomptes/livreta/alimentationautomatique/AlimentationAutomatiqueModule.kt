/*
 * Supplies the AlimentationAutomatique screen with its view and its validation repository. The
 * view is kept from construction and returned unchanged. createRepository picks either a stub
 * repository or a network-backed one, depending on the isEnabled flag of the first factory.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView
import fr.lorveto.livreta.common.repository.StubValidationRepository
import fr.lorveto.livreta.common.repository.ValidateLivretASouscriptionDataSource
import fr.lorveto.livreta.common.repository.ValidationRepository
import fr.lorveto.livreta.common.repository.ValidationSubscriptionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AlimentationAutomatiqueModule(
    private val view: AlimentationAutomatiqueView
) {

    fun createRepository(
        dataSourceFactory: DataSourceFactory,
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ValidationRepository {
        // The check reads dataSourceFactory, while the network client is built from factory. When
        // isEnabled is true, no data source is set up and the other arguments go unused.
        return if (dataSourceFactory.isEnabled) {
            StubValidationRepository()
        } else {
            // Otherwise the data source is initialised with baseUrl and the
            // WS_LIVRETA_VALIDATIONSOUSCRIPTION endpoint, then wrapped together with the cache
            // manager and the error reporter.
            ValidationSubscriptionRepository(
                factory.initWithBaseUrl<ValidateLivretASouscriptionDataSource>(
                    ValidateLivretASouscriptionDataSource(apimMediaHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.WS_LIVRETA_VALIDATIONSOUSCRIPTION
                ),
                cacheManager,
                exceptionLogger
            )
        }
    }

    fun provideView(): AlimentationAutomatiqueView {
        return view
    }
}
