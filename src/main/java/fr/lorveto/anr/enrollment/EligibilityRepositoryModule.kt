/*
 * Builds the two eligibility repositories, each over a data source chosen by the factory's
 * isEnabled flag. When the flag is set, a MockDataSource is created for the endpoint and its
 * response class; otherwise a remote data source is registered with the factory for that endpoint.
 * Both methods then wrap the chosen source, together with the cache manager and error reporter, in
 * their repository. They keep no state between calls and need no call order.
 */
package fr.lorveto.anr.enrollment

import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository
import fr.lorveto.anr.enrollment.repository.EligibilityAnrV2Repository
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrResponse
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrV2Response
import fr.lorveto.anr.enrollment.repository.MailEligibilityRemoteDataSource
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EligibilityRepositoryModule {
    fun provideEligibilityRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): MailEligibilityRepository {
        // A set isEnabled flag selects the mock for MAIL_ELIGIBILITY, so no
        // MailEligibilityRemoteDataSource is built in that case.
        val dataSource: DataSource<Unit, JsonEligibilityAnrResponse> = if(factory.isEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.MAIL_ELIGIBILITY,
                JsonEligibilityAnrResponse::class.java)
        } else {
            factory.initForEndpoint(
                MailEligibilityRemoteDataSource(),
                ServiceEndpoint.MAIL_ELIGIBILITY
            )
        }
        return MailEligibilityRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun provideEligibilityV2Repository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): AnrEligibilityRepository {
        val dataSource: DataSource<Unit, JsonEligibilityAnrV2Response> = if(factory.isEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.ANR_ELIGIBILITIES_SCORING,
                JsonEligibilityAnrV2Response::class.java)
        } else {
            // The object given to initForEndpoint here is EligibilityAnrV2Repository; what the
            // factory returns is the data source AnrEligibilityRepository receives.
            factory.initForEndpoint(
                EligibilityAnrV2Repository(),
                ServiceEndpoint.ANR_ELIGIBILITIES_SCORING
            )
        }
        return AnrEligibilityRepository(dataSource, cacheManager, exceptionLogger)
    }
}
