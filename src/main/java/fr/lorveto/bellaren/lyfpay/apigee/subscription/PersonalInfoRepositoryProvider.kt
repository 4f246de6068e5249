/*
 * Builds the repository that confirms a client's personal information, reading either from a mock
 * or from the network depending on a flag. The real data source needs the media header generator
 * and the client type mapper. In mocked mode the response comes from MockDataSource for the
 * personal info endpoint. Otherwise the factory binds it to the base URL, and if that yields null,
 * to the endpoint alone. Either way the same cache and logger go to the repository.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationParam
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientTypeMapper
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.JsonClientInformationConfirmationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PersonalInfoRepositoryProvider {

    fun createPersonalInfoRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        isMocked:Boolean,
        logger: ErrorReporter,
        apimMediaHeaderGenerator : MediaHeaderGenerator,
        lyfPayApigeeCustomerTypeGenerator: ClientTypeMapper
    ): ClientInformationConfirmationRepository {

        // Built once so both factory calls in the fallback below receive the same instance.
        val confirmationDataSource = ClientInformationConfirmationDataSource(
            apimMediaHeaderGenerator,
            lyfPayApigeeCustomerTypeGenerator
        )

        // When isMocked is true, the factory, base URL and this data source are not consulted at
        // all.
        val dataSource: DataSource<ClientInformationConfirmationParam, JsonClientInformationConfirmationResponse> = if(isMocked) {
            // The response class tells the mock which type to deserialize canned data into.
            MockDataSource.forVersion(
                ServiceEndpoint.LYFPAY_APIGEE_CLIENT_PERSONAL_INFO,
                JsonClientInformationConfirmationResponse::class.java
            )
        }else{
            // Falls back to a data source without base URL when none is created for it
            dataSourceFactory.initWithBaseUrl(
                confirmationDataSource,
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_CLIENT_PERSONAL_INFO
            )?: dataSourceFactory.initForEndpoint(
                confirmationDataSource,
                ServiceEndpoint.LYFPAY_APIGEE_CLIENT_PERSONAL_INFO
            )
        }

        // The repository sees only the DataSource type, so it cannot tell the mocked and network
        // sources apart.
        return ClientInformationConfirmationRepository(
            dataSource,
            cacheManager,
            logger)
    }
}
