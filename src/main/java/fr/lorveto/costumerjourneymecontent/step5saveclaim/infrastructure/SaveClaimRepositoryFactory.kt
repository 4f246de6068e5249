/*
 * Builds the SaveClaimRepository for the save-claim step. It chooses one of two data sources, then
 * wraps it in SaveClaimRepositoryImpl with the navigation choices, session, cache manager and
 * error reporter.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import kotlin.jvm.JvmStatic

object SaveClaimRepositoryFactory {

    @JvmStatic
    fun createSaveClaimRepository(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        baseDataSourceFactory: DataSourceFactory,
        dataSourceFactory: DataSourceFactory,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        navigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository,
        sessionRepository: SessionStore
    ): SaveClaimRepository {

        // When baseDataSourceFactory.isEnabled is true, a plain SaveClaimDataSource is used with
        // no base URL or header generator. Otherwise an ApimSaveClaimDataSource built with the
        // media header generator is initialised by dataSourceFactory against baseUrl and the
        // save-claim service endpoint.
        val dataSource = when (baseDataSourceFactory.isEnabled) {
            true -> SaveClaimDataSource()
            false -> dataSourceFactory.initWithBaseUrl(
                ApimSaveClaimDataSource(apimMediaHeaderGenerator), baseUrl, ServiceEndpoint.CJMECONTENT_SAVE_CLAIM
            )
        }

        return SaveClaimRepositoryImpl(
            navigationChoicesRepository, sessionRepository, dataSource, cacheManager, exceptionLogger
        )
    }
}
