/*
 * Fetches the order mask header and turns its order book into two lists of BetterPreparedOfferBook
 * rows, asks and bids, for the offers presenter, together with the currency code.
 * loadOffersBookForSelectedAccount picks the request type from the selected negotiation place in
 * the shared OrderMaskData and then delegates to loadOffersBook. Missing data or a failed fetch
 * ends in showLoading, not in an offers display.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderBaseRequest
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderRepository
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderResult

class OffersBookInteractor(
    private val presenter: BetterOffersBookPresenter,
    private val repository: OrderMaskHeaderRepository,
    private val inMemory: OrderMaskData
) {

    fun loadOffersBook(request: OrderMaskHeaderBaseRequest) {
        when (val result = repository.fetchOrderMaskHeader(request)) {
            is OrderMaskHeaderResult.Success -> {
                val base = result.orderMaskHeader
                // A header with no order book is handled like a failure: showLoading is called and
                // no rows are built. Empty ask or bid lists still reach showOffers.
                base.orderBook?.also {
                    val asks = it.asks.map { askEntry ->
                        BetterPreparedOfferBook(
                            askEntry.numberOfOrders,
                            askEntry.volume,
                            askEntry.price
                        )
                    }
                    val bids = it.bids.map { bidEntry ->
                        BetterPreparedOfferBook(
                            bidEntry.numberOfOrders,
                            bidEntry.volume,
                            bidEntry.price
                        )
                    }
                    presenter.showOffers(
                        asks, bids, result.orderMaskHeader.currencyIsoCode
                    )
                } ?: presenter.showLoading()
            }
            is OrderMaskHeaderResult.Failure -> presenter.showLoading()
        }
    }

    fun loadOffersBookForSelectedAccount() {
        inMemory.accountStatement.findSelectedNegotiationPlace()?.also {
            // An empty exchange id or the id "991" gives a request with only the security code;
            // any other id is added to the request.
            loadOffersBook(
                if (it.internalStockExchangeId.isEmpty() || it.internalStockExchangeId == "991") {
                    OrderMaskHeaderBaseRequest.OrderMaskHeaderRequest(inMemory.securityCode)
                } else {
                    OrderMaskHeaderBaseRequest.OrderMaskHeaderWithNegotiationPlaceRequest(
                        inMemory.securityCode,
                        it.internalStockExchangeId
                    )
                }
            )
        } ?: kotlin.run {
            // With no selected negotiation place, nothing is fetched.
            presenter.showLoading()
        }
    }

}
