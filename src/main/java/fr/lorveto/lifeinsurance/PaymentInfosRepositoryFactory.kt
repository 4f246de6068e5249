/*
 * Builds the payment-information repository, which sends Unit and receives a
 * JsonLifeInsurancePaymentInfosResponse. Unlike the sibling factories, it takes no header
 * generator: PaymentInfosDataSource is constructed without arguments. In mocked mode
 * MockDataSource.forVersion serves the endpoint. Otherwise the factory binds the source,
 * preferring the given base URL, and the result goes to the repository with the cache and error
 * reporter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.JsonLifeInsurancePaymentInfosResponse
import fr.lorveto.lifeinsurance.repository.PaymentInfosDataSource
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object PaymentInfosRepositoryFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        cacheManager: CacheManager
    ): PaymentInfosRepository {

        val dataSource = PaymentInfosDataSource()
        val endPoint = ServiceEndpoint.BNPP_URL_INFOS_VL

        val endpointToDataSource: DataSource<Unit, JsonLifeInsurancePaymentInfosResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonLifeInsurancePaymentInfosResponse::class.java)
        } else {
            // A null result from initWithBaseUrl sends construction to initForEndpoint, which is
            // not passed baseUrl.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return PaymentInfosRepository(endpointToDataSource, cacheManager, exceptionLogger)
    }

}
