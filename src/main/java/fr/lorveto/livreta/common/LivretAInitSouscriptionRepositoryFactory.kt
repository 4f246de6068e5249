/*
 * Chooses the LivretASouscriptionRepository used to start a subscription. A mocked build gets a
 * StubSubscriptionRepository. Otherwise it gets an InitSubscriptionRepository that joins the
 * mapper, the params factory, a POST data source, the cache manager and the error reporter.
 */
package fr.lorveto.livreta.common

import fr.lorveto.livreta.common.repository.InitSubscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionMapper
import fr.lorveto.livreta.common.repository.LivretASubscriptionParamsFactory
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.PostLivretASouscriptionDataSource
import fr.lorveto.livreta.common.repository.StubSubscriptionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class LivretAInitSouscriptionRepositoryFactory {

    fun createInitSouscriptionRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        transformer: LivretASouscriptionMapper,
        builder: LivretASubscriptionParamsFactory,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): LivretASouscriptionRepository = if (isMocked) {
        // The stub takes no arguments, so all other parameters go unused in mocked builds.
        StubSubscriptionRepository()
    } else {
        InitSubscriptionRepository(
            transformer,
            builder,
            PostLivretASouscriptionDataSource(apimMediaHeaderGenerator).let {
                // Unlike the info factory, this one calls initWithBaseUrl, which passes the
                // caller's baseUrl along with the init-subscription endpoint. The header generator
                // is given to the data source before this step.
                factory.initWithBaseUrl(
                    it,
                    baseUrl,
                    ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION
                )
            },
            cacheManager,
            exceptionLogger
        )
    }
}
