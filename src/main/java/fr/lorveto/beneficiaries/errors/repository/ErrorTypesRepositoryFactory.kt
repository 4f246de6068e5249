/*
 * Builds an ErrorTypesRepository for the beneficiary field errors endpoint. When isMocked is true,
 * its data source is a mock for that endpoint; otherwise it is the HTTP data source set up by the
 * shared factory. The cache manager, reporter and mapper are passed through unchanged.
 */
package fr.lorveto.beneficiaries.errors.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ErrorTypesRepositoryFactory {
  fun createErrorTypesRepository(
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    transformer: ErrorTypesMapper,
    dataSourceFactory: DataSourceFactory,
    baseUrl: String,
    isMocked: Boolean
  ): ErrorTypesRepository {
    val dataProvider = ErrorTypesDataSource()
    val endPoint: ServiceEndpoint = ServiceEndpoint.BENEFICIARY_FIELDS_ERRORS

    val mockable: DataSource<Unit, JsonBeneficiaryFieldsErrorTypesResponse> = if (isMocked) {
      MockDataSource.forVersion(endPoint, JsonBeneficiaryFieldsErrorTypesResponse::class.java)
    } else {
      // When initWithBaseUrl returns null, the data source is set up from the endpoint alone,
      // without baseUrl.
      dataSourceFactory.initWithBaseUrl(dataProvider, baseUrl, endPoint)
          ?: dataSourceFactory.initForEndpoint(dataProvider, endPoint)
    }

    return ErrorTypesRepository(
      cacheManager = cacheManager,
      exceptionLogger = exceptionLogger,
      dataSource = mockable,
      transformer = transformer
    )
  }
}
