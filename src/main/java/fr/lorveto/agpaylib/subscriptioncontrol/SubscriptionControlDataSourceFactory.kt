/*
 * Builds the data source for the subscription-control call. When mocking is on, it returns a mock
 * tied to the WS_CONTROL_SUBSCRIPTION endpoint. Otherwise it returns a real
 * SubscriptionControlDataSource set up through the shared DataSourceFactory.
 */
package fr.lorveto.agpaylib.subscriptioncontrol

import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SubscriptionControlDataSourceFactory {
    fun createDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<Unit, JsonSubscriptionControlResponse> {
        val dataSource: SubscriptionControlDataSource = SubscriptionControlDataSource(apimMediaHeaderGenerator)
        val serviceEndpoint = ServiceEndpoint.WS_CONTROL_SUBSCRIPTION
        return if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                JsonSubscriptionControlResponse::class.java
            )
        } else {
            // Tries the caller's base URL first. If initWithBaseUrl yields null, it falls back to
            // initForEndpoint for the same endpoint, so the service's default address is used.
            datasourceFactory.initWithBaseUrl(dataSource, baseUrl, serviceEndpoint)
                ?: datasourceFactory.initForEndpoint(dataSource, serviceEndpoint)
        }
    }

}
