/*
 * Supplies the order mask repository and the header and negotiation place views. The repository's
 * data source depends on the factory's enabled flag, and it targets WS_ORDERMASK_TITRES. The
 * repository also receives the server base URL and the global error message repository, whichever
 * source is chosen.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView
import fr.lorveto.bourse.transactionnel.order.mask.repository.FileOrderMaskDataSource
import fr.lorveto.bourse.transactionnel.order.mask.repository.HttpOrderMaskDataSource
import fr.lorveto.bourse.transactionnel.order.mask.repository.JsonOrderMaskResponse
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OrderMaskModule(val orderAccountView: MaskHeaderView, val orderNegotiationPlaceView: NegotiationPlaceView) {

    fun provideOrderMaskTitresRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        globalErrorMessageRepository: ErrorMessageRepository
    ): OrderMaskRepository = OrderMaskRepository(
        factory.run {
            // When enabled is set, a FileOrderMaskDataSource wraps the endpoint source parsed as
            // JsonOrderMaskResponse. Otherwise, an HttpOrderMaskDataSource is initialized with the
            // server's base URL.
            if (enabled) {
                FileOrderMaskDataSource(createForEndpoint(ServiceEndpoint.WS_ORDERMASK_TITRES, JsonOrderMaskResponse::class.java))
            } else {
                initWithBaseUrl(HttpOrderMaskDataSource(), server.buildBaseUrl(), ServiceEndpoint.WS_ORDERMASK_TITRES)
            }
        },
        cacheManager,
        exceptionLogger,
        factory.server.buildBaseUrl(),
        globalErrorMessageRepository
    )

    /**
     * Returns the header view given at construction, typed as MaskHeaderView.
     */
    fun provideOrderAccountView(): MaskHeaderView = orderAccountView

    fun provideOrderNegotiationPlaceView(): NegotiationPlaceView = orderNegotiationPlaceView
}
