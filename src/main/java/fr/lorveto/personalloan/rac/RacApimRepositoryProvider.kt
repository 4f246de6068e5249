/*
 * Builds a PersonalLoanRacRepository whose data source sends NotifyAdvisorRacRequestParam requests
 * and gets String responses for the URL_PRET_PERSO_SERVICE_RAC endpoint. When the factory's
 * enabled flag is set, a MockDataSource for that endpoint is used. Otherwise the factory wraps a
 * PersonalLoanRacDataSource built with the media header generator. The cache manager and error
 * reporter go to the repository unchanged.
 */
package fr.lorveto.personalloan.rac

import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacDataSource
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RacApimRepositoryProvider {

    fun createRepository(dataSourceFactory: DataSourceFactory,
                         cacheManager: CacheManager,
                         apimMediaHeaderGenerator: MediaHeaderGenerator,
                         logger: ErrorReporter) : PersonalLoanRacRepository {
        val isMock = dataSourceFactory.enabled
        val racRemoteDataSource = PersonalLoanRacDataSource(apimMediaHeaderGenerator)
        val racEndPoint = ServiceEndpoint.URL_PRET_PERSO_SERVICE_RAC
        val racDataSource: DataSource<NotifyAdvisorRacRequestParam, String> = if (isMock) {
            // The mock is typed with String::class.java so that its output matches the declared
            // String response type.
            MockDataSource.forVersion(racEndPoint, String::class.java)
        } else {
            // Here the remote source, with its media header generator, is bound to the endpoint
            // through the factory.
            dataSourceFactory.initForEndpoint(racRemoteDataSource, racEndPoint)
        }
        return PersonalLoanRacRepository(racDataSource, cacheManager, logger)

    }

}
