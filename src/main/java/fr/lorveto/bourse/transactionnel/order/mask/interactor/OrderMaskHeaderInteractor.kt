/*
 * Fetches the order mask header for a security, maps its fields into a HeaderOrderMaskInformation
 * and passes that to the header presenter. The request is built either from the selected
 * negotiation place in the shared OrderMaskData or from a bare ISIN. The loader is hidden only
 * when the order book has entries on both sides. It is shown on failure unless the call is silent.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.HeaderOrderMaskInformation
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderBook
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderBaseRequest
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderRepository
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderResult
import fr.lorveto.shared.android.formatter.DateFormatter

class OrderMaskHeaderInteractor(
    private val presenter: HeaderInformationPresenter,
    private val orderMaskHeaderRepository: OrderMaskHeaderRepository,
    private val inMemory: OrderMaskData,
    private val dateFormatter: DateFormatter
) {
    /**
     * When silent is set, a failed fetch leaves the presenter alone instead of showing the loader;
     * a successful fetch is handled the same either way.
     */
    fun loadHeader(request: OrderMaskHeaderBaseRequest, silent: Boolean = false) {
        when (val response = orderMaskHeaderRepository.fetchOrderMaskHeader(request)) {
            is OrderMaskHeaderResult.Success -> {
                val base = response.orderMaskHeader
                val information = HeaderOrderMaskInformation(
                    base.shortName,
                    base.symbol,
                    base.isin,
                    base.price,
                    base.absolute,
                    base.relative,
                    base.currencyIsoCode,
                    base.time?.let {
                        // A null time stays null and is not formatted.
                        dateFormatter.formatDateTimeWithSeconds(it)
                    },
                    base.bid,
                    base.ask
                )
                response.orderMaskHeader.orderBook?.also {
                    // Header information is shown on every success, but the loader is hidden only
                    // when both asks and bids are non-empty. A missing or one-sided book leaves it
                    // as it is.
                    if (hasOrdersOnBothSides(it)) {
                        presenter.hideLoading()
                    }
                }
                presenter.showHeaderInformation(information)
            }
            OrderMaskHeaderResult.Failure -> {
                if (!silent) {
                    presenter.showLoading()
                }
            }
        }
    }

    fun loadHeaderForSelectedAccount() {
        inMemory.accountStatement.findSelectedNegotiationPlace()?.also {
            // Uses the same empty-or-"991" rule as OffersBookInteractor and always passes silent =
            // true, so a failed fetch from this path never shows the loader.
            loadHeader(
                if (it.internalStockExchangeId.isEmpty() || it.internalStockExchangeId == "991") {
                    OrderMaskHeaderBaseRequest.OrderMaskHeaderRequest(
                        inMemory.securityCode
                    )
                } else {
                    OrderMaskHeaderBaseRequest.OrderMaskHeaderWithNegotiationPlaceRequest(
                        inMemory.securityCode,
                        it.internalStockExchangeId
                    )
                },
                silent = true
            )
        } ?: kotlin.run {
            presenter.showLoading()
        }
    }

    fun loadHeaderForIsin(isinCode: String) {
        return loadHeader(OrderMaskHeaderBaseRequest.OrderMaskHeaderRequest(isinCode))
    }

    private fun hasOrdersOnBothSides(orderBook: OrderBook): Boolean {
        return orderBook.asks.isNotEmpty() && orderBook.bids.isNotEmpty()
    }
}
