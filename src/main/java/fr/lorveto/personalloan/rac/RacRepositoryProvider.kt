/*
 * Builds a RacRepository backed by a data source for the URL_PPI_RAC endpoint. The source takes no
 * request parameters (Unit) and returns JsonPersonalLoanRacResponse. The factory's enabled flag
 * selects a MockDataSource typed to that response class. Otherwise the factory wraps a
 * RacRemoteDataSource for the endpoint. Unlike RacApimRepositoryProvider, no media header
 * generator is involved.
 */
package fr.lorveto.personalloan.rac

import fr.lorveto.personalloan.rac.repository.JsonPersonalLoanRacResponse
import fr.lorveto.personalloan.rac.repository.RacRemoteDataSource
import fr.lorveto.personalloan.rac.repository.RacRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RacRepositoryProvider {

    fun createRepository(dataSourceFactory: DataSourceFactory,
                         cacheManager: CacheManager,
                         logger: ErrorReporter) : RacRepository {
        val isMock = dataSourceFactory.enabled
        val racRemoteDataSource = RacRemoteDataSource()
        val racEndPoint = ServiceEndpoint.URL_PPI_RAC
        val racDataSource: DataSource<Unit, JsonPersonalLoanRacResponse> = if (isMock) {
            // The class argument makes the mock produce JsonPersonalLoanRacResponse, as the
            // declared DataSource type requires.
            MockDataSource.forVersion(racEndPoint, JsonPersonalLoanRacResponse::class.java)
        } else {
            dataSourceFactory.initForEndpoint(racRemoteDataSource, racEndPoint)
        }
        return RacRepository(racDataSource, cacheManager, logger)
    }

}
