/*
 * Builds the two data sources used by the currency page, one for currency choices and one for
 * transfer routes. Each method reads the factory's enabled flag and returns either a mock source
 * bound to the endpoint's response class or a source created through the factory for that
 * endpoint.
 */
package fr.lorveto.transfer.configuration.currencies

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceView
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceDataSource
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRemoteDataSource

/**
 * Create the data sources of the currency page.
 */
class CurrencyDataSourceProvider(val view: CurrencyChoiceView) {

    /**
     * The request type is a String, and responses are read as JsonCurrencyChoiceResponse for the
     * currency choice endpoint.
     */
    fun createCurrencyChoiceDataSource(factory: DataSourceFactory): DataSource<String, JsonCurrencyChoiceResponse> {
        // When enabled is true, the mock path is taken and the factory is not asked to initialise
        // anything.
        if (factory.enabled) {
            return MockDataSource.forVersion(ServiceEndpoint.TRANSFER_CURRENCY_CHOICE, JsonCurrencyChoiceResponse::class.java)
        } else {
            return factory.initForEndpoint(CurrencyChoiceDataSource(), ServiceEndpoint.TRANSFER_CURRENCY_CHOICE)
        }
    }

    /**
     * Applies the same selection as the currency source, here for the transfer route endpoint with
     * its JSON request and response types.
     */
    fun createTransferRouteDataSource(factory: DataSourceFactory): DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> {
        if (factory.enabled) {
            return MockDataSource.forVersion(ServiceEndpoint.TRANSFER_ROUTE, JsonTransferRouteResponse::class.java)
        } else {
            return factory.initForEndpoint(TransferRouteRemoteDataSource(), ServiceEndpoint.TRANSFER_ROUTE)
        }
    }
}
