/*
 * Builds the client-profile repository, whose DataSource takes no request parameter (Unit) and
 * yields a JsonClientProfileResponse. In mocked mode the data comes from
 * MockDataSource.forVersion, keyed on API_ASV_PROFILCLIENT and the response class. Otherwise a
 * ClientProfileDataSource carrying the header generator is bound to that endpoint by the
 * DataSourceFactory. The chosen source is wrapped together with the cache, the error reporter and
 * the date formatter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.ClientProfileDataSource
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.lifeinsurance.repository.JsonClientProfileResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ClientProfileRepositoryFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        cacheManager: CacheManager,
        dateFormatter: DateFormatter
    ): ClientProfileRepository {

        val dataSource = ClientProfileDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_PROFILCLIENT

        val endpointToDataSource: DataSource<Unit, JsonClientProfileResponse>
        if (isMocked) {
            // The class literal tells the mock source which type to produce, so it must match the
            // response type declared for endpointToDataSource.
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonClientProfileResponse::class.java)
        } else {
            // A null from initWithBaseUrl triggers the initForEndpoint fallback, which receives no
            // baseUrl.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }
        return ClientProfileRepository(endpointToDataSource, cacheManager, exceptionLogger, dateFormatter)
    }

}
