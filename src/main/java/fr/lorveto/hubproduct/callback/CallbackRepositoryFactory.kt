/*
 * Builds the callback feature's repositories, each on top of a data source picked by a mock
 * switch. When the switch is on, MockDataSource.forVersion serves the canned response class for
 * that ServiceEndpoint. Otherwise the DataSourceFactory binds a newly created real data source to
 * the endpoint. The client-info repository reads its switch from factory.isEnabled and is resolved
 * without a base URL, while the three callback repositories take an explicit isMocked flag and a
 * baseUrl. The methods read no fields and build fresh instances on each call, passing the caller's
 * CacheManager and ErrorReporter straight into every repository.
 */
package fr.lorveto.hubproduct.callback

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientDataSource2
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsView
import fr.lorveto.hubproduct.callback.repository.CallbackAppointmentsRepository
import fr.lorveto.hubproduct.callback.repository.CallbackProductConfirmationDataSource
import fr.lorveto.hubproduct.callback.repository.CallbackProductDataSource
import fr.lorveto.hubproduct.callback.repository.CallbackProductMapper
import fr.lorveto.hubproduct.callback.repository.CallbackProductRepository
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsDataSource
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsRepository
import fr.lorveto.hubproduct.callback.repository.JsonCallbackProductConfirmationResponse
import fr.lorveto.hubproduct.callback.repository.JsonCallbackProductResponse
import fr.lorveto.hubproduct.callback.repository.JsonCallbackTimeslotsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CallbackRepositoryFactory(val view:CallbackTimeslotsView) {

    /**
     * Unlike the three callback factories, the mock decision here comes from the factory's
     * isEnabled flag rather than a parameter, and no base URL is involved.
     */
    fun createInfosClientRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): AuthenticationRepository {
        val infosClientDataSource = InfosClientDataSource2()
        // With isEnabled true, the canned InfosClientResponse for INFO_CLIENT is used and
        // infosClientDataSource is not passed on; with it false, initForEndpoint binds that
        // instance to INFO_CLIENT.
        val dataSource = if (factory.isEnabled) MockDataSource.forVersion(ServiceEndpoint.INFO_CLIENT, InfosClientResponse::class.java) else factory.initForEndpoint(infosClientDataSource, ServiceEndpoint.INFO_CLIENT)
        return ClientInfosRepository(dataSource, exceptionLogger, cacheManager)
    }


    /**
     * Mocked mode returns canned confirmation JSON; otherwise the source is resolved against baseUrl.
     */
    fun createCallbackProductConfirmationRepository(dataSourceFactory: DataSourceFactory, cacheManager: CacheManager, logger:ErrorReporter, baseUrl:String, isMocked:Boolean): CallbackAppointmentsRepository {
        // This is created on every call, but only the non-mocked branch hands it to
        // initWithBaseUrl.
        val confirmationDataSource = CallbackProductConfirmationDataSource()
        // Otherwise the data source is resolved against baseUrl.
        val dataSource =
                if (isMocked) MockDataSource.forVersion(ServiceEndpoint.WS_CALLBACK_CONFIRMATION, JsonCallbackProductConfirmationResponse::class.java)
                else dataSourceFactory.initWithBaseUrl(confirmationDataSource, baseUrl, ServiceEndpoint.WS_CALLBACK_CONFIRMATION)
        // The argument order is cacheManager then logger, the reverse of the ClientInfosRepository
        // call above, so keep the positions in step with each constructor when editing.
        return CallbackAppointmentsRepository(dataSource, cacheManager, logger)
    }


    /**
     * Same mock, then baseUrl order as the confirmation factory, for the products
     * endpoint.
     */
    fun createCallbackProductRepository(dataSourceFactory: DataSourceFactory, cacheManager: CacheManager, logger:ErrorReporter, callbackProductTransformer: CallbackProductMapper, baseUrl:String, isMocked:Boolean): CallbackProductRepository {
        // As with the confirmation source, this instance is only used when isMocked is false.
        val productDataSource = CallbackProductDataSource()
        val dataSource =
                if (isMocked) MockDataSource.forVersion(ServiceEndpoint.WS_CALLBACK_PRODUCTS, JsonCallbackProductResponse::class.java)
                else dataSourceFactory.initWithBaseUrl(productDataSource, baseUrl, ServiceEndpoint.WS_CALLBACK_PRODUCTS)
        // Of the four repositories, only this one receives a mapper, and
        // callbackProductTransformer is passed through unchanged.
        return CallbackProductRepository(dataSource, cacheManager,logger,callbackProductTransformer)
    }


    /**
     * Same mock, then baseUrl order, for the timeslots endpoint.
     */
    fun createCallbackTimeslotsRepository(dataSourceFactory: DataSourceFactory, cacheManager: CacheManager, logger:ErrorReporter, baseUrl:String, isMocked:Boolean): CallbackTimeslotsRepository {
        // Built per call and used only in the non-mocked branch, bound to WS_CALLBACK_TIMESLOTS
        // under baseUrl.
        val timeslotsDataSource = CallbackTimeslotsDataSource()
        val dataSource =
                if (isMocked) MockDataSource.forVersion(ServiceEndpoint.WS_CALLBACK_TIMESLOTS, JsonCallbackTimeslotsResponse::class.java)
                else dataSourceFactory.initWithBaseUrl(timeslotsDataSource, baseUrl, ServiceEndpoint.WS_CALLBACK_TIMESLOTS)
        // This takes the same three dependencies in the same order as
        // CallbackAppointmentsRepository.
        return CallbackTimeslotsRepository(dataSource,cacheManager,logger)
    }
}
