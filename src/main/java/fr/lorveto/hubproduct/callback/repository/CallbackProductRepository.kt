/*
 * Loads the callback product list through the inherited load with a Unit parameter. It wraps the
 * result of CallbackProductMapper.mapProducts in CallbackProductResult.Success. A
 * BnpNetworkException during loading becomes CallbackProductResult.Failure.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackProduct
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CallbackProductRepository(
        dataSource: DataSource<Unit, JsonCallbackProductResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        val callbackProductTransformer: CallbackProductMapper
)
    : DataRepository<Unit, JsonCallbackProductResponse, CallbackProductResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is caught; other exceptions reach the caller.
     */
    fun fetchProduct(): CallbackProductResult {
        return try {
            load(param = Unit)
        } catch (e: BnpNetworkException) {
            CallbackProductResult.Failure
        }
    }

    /**
     * The key depends only on the endpoint, never on the parameter, so every call uses the same
     * key.
     */
    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.WS_CALLBACK_PRODUCTS.key

    /**
     * The response is mapped by the injected callbackProductTransformer, so any change to the
     * product shape belongs in that mapper.
     */
    override fun transformResponse(response: JsonCallbackProductResponse): CallbackProductResult {
        return CallbackProductResult.Success(CallbackProduct(callbackProductTransformer.mapProducts(response)))
    }
}
