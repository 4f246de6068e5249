/*
 * Converts a WatchlistModel from a service request into a WatchlistModelResponseBM, or returns
 * null for a null model. transform copies the security name and user id and fills one
 * WatchlistResponseBM from the selected watchlist. It fills one WatchListItem from the selected
 * item, maps the watchlists list entry by entry, and attaches all three at the end.
 */
package com.melretix.service.mapper.response.watchlist

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.watchlist.WatchListItem
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM
import com.melretix.service.model.business.response.watchlist.WatchlistResponseBM
import com.melretix.service.model.service.request.watchlist.Watchlist
import com.melretix.service.model.service.request.watchlist.WatchlistItem
import com.melretix.service.model.service.request.watchlist.WatchlistModel
import java.math.BigDecimal

open class WatchlistModelResponseMapper : Transform<WatchlistModel?, WatchlistModelResponseBM?> {
    override fun transform(watchlistModel: WatchlistModel?): WatchlistModelResponseBM? {
        if (watchlistModel != null) {
            val watchlistModelResponseBM = WatchlistModelResponseBM()
            watchlistModelResponseBM.securityName = watchlistModel.securityName
            // securityName and userId are copied directly, nulls included.
            watchlistModelResponseBM.userId = watchlistModel.userId
            //Watchlist
            val watchlistResponseBM = WatchlistResponseBM()
            val watchlist = watchlistModel.watchlist
            // A null watchlist leaves description, id and name at the defaults of the new
            // WatchlistResponseBM rather than failing.
            if (watchlist != null) {
                watchlistResponseBM.description = watchlist.description
                watchlistResponseBM.id = watchlist.id
                watchlistResponseBM.name = watchlist.name
            }
            //WatchlistItem
            val watchListItem = WatchListItem()
            val watchlistItem: WatchlistItem? = watchlistModel.watchlistItem
            if (watchlistItem != null) {
                watchListItem.currency = watchlistItem.currency
                // Each numeric field goes through the BigDecimal constructor only when present,
                // and a null source leaves the item's default in place.
                val exchangeRate = watchlistItem.exchangeRate
                if (exchangeRate != null) {
                    watchListItem.exchangeRate = BigDecimal(exchangeRate)
                }
                val feeAmount = watchlistItem.feeAmount
                if (feeAmount != null) {
                    watchListItem.feeAmount = BigDecimal(feeAmount)
                }
                val id = watchlistItem.id
                // The item's id is stored as watchlistItemId; a null id leaves
                // the default in place.
                if (id != null) {
                    watchListItem.watchlistItemId = id
                }
                // instrumentId, userComment, instrumentIdType and stockExchangeId are copied as
                // they are, nulls included.
                watchListItem.instrumentId = watchlistItem.instrumentId
                watchListItem.userComment = watchlistItem.userComment

                watchListItem.instrumentIdType = watchlistItem.instrumentIdType

                val purchaseQuotation = watchlistItem.purchaseQuotation
                if (purchaseQuotation != null) {
                    watchListItem.purchaseQuotation = BigDecimal(purchaseQuotation)
                }

                val securityNominalAmount = watchlistItem.securityNominalAmount
                if (securityNominalAmount != null) {
                    watchListItem.securityNominalAmount = BigDecimal(securityNominalAmount)
                }

                watchListItem.stockExchangeId = watchlistItem.stockExchangeId
            }

            // This list is built separately from the single watchlist above. A null or empty
            // source gives an empty list, null entries are skipped and the rest keep their order,
            // so [A, null, B] maps to [A', B'].
            val watchlistResponseBms: MutableList<WatchlistResponseBM> = ArrayList()
            val watchlists: List<Watchlist?>? = watchlistModel.watchlists
            if (watchlists != null && watchlists.size > 0) {
                for (watchlistNode in watchlists) {
                    if (watchlistNode != null) {
                        val resp = WatchlistResponseBM()
                        resp.name = watchlistNode.name
                        resp.id = watchlistNode.id
                        resp.name = watchlistNode.name
                        resp.description = watchlistNode.description
                        watchlistResponseBms.add(resp)
                    }
                }
            }

            // The watchlist and item objects are attached even when their sources were null, in
            // which case they hold only the defaults of new instances.
            watchlistModelResponseBM.watchlist = watchlistResponseBM
            watchlistModelResponseBM.watchlistItem = watchListItem
            watchlistModelResponseBM.watchlists = watchlistResponseBms
            return watchlistModelResponseBM
        }
        return null
    }
}
