/*
 * Builds an order-mask header from one JSON response that gathers instrument, price, bid/ask,
 * order-book, notation, fund and debt sections. fetchOrderMaskHeader calls the inherited load.
 * transformResponse, the overridden base hook, wraps the output of mapOrderMaskHeader in Success.
 * mapOrderMaskHeader reads each section and calls mapOrderBook and resolveCurrencyIsoCode. No
 * state is kept between calls beyond what the base repository holds.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import java.math.BigDecimal

class OrderMaskHeaderRepository(
    dataSource: DataSource<OrderMaskHeaderBaseRequest, OrderMaskHeaderJsonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<OrderMaskHeaderBaseRequest, OrderMaskHeaderJsonResponse, OrderMaskHeaderResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Any Throwable from load or from the mapping is turned into Failure, so callers get no
     * exception and no error detail.
     */
    fun fetchOrderMaskHeader(request: OrderMaskHeaderBaseRequest): OrderMaskHeaderResult {
        return try {
            load(request)
        } catch (error: Throwable) {
            OrderMaskHeaderResult.Failure
        }
    }

    override fun transformResponse(response: OrderMaskHeaderJsonResponse): OrderMaskHeaderResult.Success {
        return OrderMaskHeaderResult.Success(
            orderMaskHeader = mapOrderMaskHeader(response)
        )
    }

    /**
     * No key is derived from the request; every request yields null.
     */
    override fun buildCacheKey(param: OrderMaskHeaderBaseRequest): String? = null

    /**
     * Only the optional sections (the order book, and the currency lookup's null result) are
     * guarded; every other nested section is read directly.
     */
    fun mapOrderMaskHeader(response: OrderMaskHeaderJsonResponse): OrderMaskHeader {
        val data = response.data
        val shortName = data.getInstrument.data.shortName
        val isin = data.getInstrument.data.isin
        // Only the first notation is used; an empty list gives an empty symbol rather than null.
        val symbol = data.rechercheNotationParVolume.data.firstOrNull()?.symbol ?: ""

        val price = data.getPrices.data.latest.price
        val absolute = data.getPrices.data.latest.performance.intraday.absolute
        // Relative intraday performance expressed as a percentage
        val relative = data.getPrices.data.latest.performance.intraday.relative?.multiply(BigDecimal(100))
        val time = data.getPrices.data.latest.time
        val bid = data.getPricesBidAsk.data.bid.price
        val ask = data.getPricesBidAsk.data.ask.price
        // A null currency falls back to EUR.
        val currencyIsoCode = resolveCurrencyIsoCode(response) ?: "EUR"
        // A missing aggregated order book leaves orderBook null instead of an empty book.
        val orderBook = data.getPricesOrderbookAggregated?.let { mapOrderBook(it) }

        return OrderMaskHeader(
            shortName = shortName,
            isin = isin,
            symbol = symbol,
            price = price,
            absolute = absolute,
            relative = relative,
            time = time,
            bid = bid,
            ask = ask,
            currencyIsoCode = currencyIsoCode,
            orderBook = orderBook
        )
    }

    /**
     * Bids and asks keep their source order, and each entry's numberOrders becomes numberOfOrders.
     * An empty side gives an empty list.
     */
    fun mapOrderBook(pricesOrderbookAggregated: GetPricesOrderbookAggregatedJson): OrderBook {
        val data = pricesOrderbookAggregated.data
        val bids = data.bids.map {
            OrderBookDetail(
                numberOfOrders = it.numberOrders,
                volume = it.volume,
                price = it.price
            )
        }
        val asks = data.asks.map {
            OrderBookDetail(
                numberOfOrders = it.numberOrders,
                volume = it.volume,
                price = it.price
            )
        }
        return OrderBook(bids = bids, asks = asks)
    }

    /**
     * The asset class of the first notation selects the section that holds the currency. A fund
     * reads it from assets under management, and debt reads it from the issue volume. Any other
     * class reads it from the notation's value unit.
     */
    fun resolveCurrencyIsoCode(response: OrderMaskHeaderJsonResponse): String? {
        val data = response.data
        return when {
            // Matching ignores case, so "FUND" or "Fund" also match. With no notation or no asset
            // class, the left side is null, equals returns false, and the else branch runs.
            data.rechercheNotationParVolume.data.firstOrNull()?.instrument?.assetClass.equals(
                FUND_ASSET_CLASS,
                ignoreCase = true
            ) -> data.getVendorFund.data.assetsUnderManagement.fund.currency.isoCode

            data.rechercheNotationParVolume.data.firstOrNull()?.instrument?.assetClass.equals(
                DEBT_ASSET_CLASS,
                ignoreCase = true
            ) -> data.getDebtInstrument.data.issue.volume.currency.isoCode

            else -> data.getNotation.data.valueUnit.isoCode
        }
    }

    companion object {
        private const val FUND_ASSET_CLASS = "fund"
        private const val DEBT_ASSET_CLASS = "Debt"
    }
}
