/*
 * Builds the eligibility repository, whose data source is set up for one product code chosen from
 * the running application's name. The application name is first turned into a ProductCode, which
 * goes with the media header generator into a new EligibilityDataSource. The factory then binds
 * that data source to the base URL and eligibility endpoint, and the repository wraps it with the
 * cache, the error reporter and the error mapper.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityErrorMapper
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.ProductCode
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EligibilityRepositoryProvider {

     /**
      * The when has no else branch yet returns a value, so these two names are every
      * ApplicationName case; for example HELLOBANK gives HB. A new application name fails to
      * compile until it gets a branch here.
      */
     fun toEligibilityType(applicationName: ApplicationName) : ProductCode {
        return when(applicationName) {
            ApplicationName.HELLOBANK ->  ProductCode.HB
            ApplicationName.MESCOMPTES -> ProductCode.MC
        }
    }

    /**
     * The error mapper is handed to the repository as its fourth argument, not to the data source.
     */
    fun createEligibilityRepository(dataSourceFactory: DataSourceFactory,
                                                  cacheManager: CacheManager,
                                                  baseUrl: String,
                                                  logger: ErrorReporter,
                                                  apimDataSourceExceptionMapper: EligibilityErrorMapper,
                                                  apimMediaHeaderGenerator : MediaHeaderGenerator,
                                    applicationName : ApplicationName): EligibilityRepository {

        return EligibilityRepository(
                    dataSourceFactory.initWithBaseUrl(
                        EligibilityDataSource(
                            toEligibilityType(
                                applicationName
                            ),
                            apimMediaHeaderGenerator
                        ),
                        baseUrl,
                        ServiceEndpoint.LYFPAY_APIGEE_ELIGIBILITY
                    ),
                    cacheManager,
                    logger,
            apimDataSourceExceptionMapper
        )
    }
}
