/*
 * Builds the smartphone watchlist details list on top of the shared base layout, using its item
 * list, views, sort state and listeners. loadViews creates an expandable-list adapter from the
 * current items and attaches it. It then registers delete and edit callbacks. A delete clears the
 * items and refreshes the list, then asks the watchlist listener to reload with the current sort
 * column and type. An edit sets disableItemUpdates, which stops setAdapter from pushing later data
 * into the adapter.
 */
package com.brataza.cci.mobile.module.watchlist.ui.smartphone

import android.content.Context
import android.view.View

import com.melretix.cci.mobile.module.md.R
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.brataza.cci.mobile.module.watchlist.ui.WatchListDetailsListBaseLayout
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CustomToast

class WatchlistDetailsSmartphoneLayout(context: Context, pagerPosition: Int, harmonizedWatchlistVisible: Boolean, windowWidth: Int?, showOrderButtonForFuture: Boolean) :
    WatchListDetailsListBaseLayout(
        context,
        pagerPosition,
        harmonizedWatchlistVisible,
        windowWidth,
        showOrderButtonForFuture
    ) {

    /**
     * Exposed as a plain Java field; it stays null until loadViews has run
     * configureWatchlistAdapter.
     */
    @JvmField
    var adapter: WatchListExpandableListViewAdapter? = null

    override fun loadViews(view: View) {
        configureWatchlistAdapter()
    }

    private fun configureWatchlistAdapter() {
        adapter = WatchListExpandableListViewAdapter(
            watchListItems,
            context,
            pagerPosition,
            pagedWatchlistVisible,
            showOrderButtonForFuture
        )
        watchlistItemsExpandableListView.setAdapter(adapter)

        adapter?.setOnWatchlistModifyListener(object : WatchListExpandableListViewAdapter.OnWatchlistModifyListener {
            override fun onItemDelete(watchlistId: Long, watchlistItemId: Long) {
                watchListProgress.visibility = View.VISIBLE
                watchlistErrorView.visibility = View.GONE
                CustomToast.show(CustomToast.ToastMode.SUCCESS, context, context.getString(R.string.cci_watchlist_deleted_successfully))
                // Items are cleared before setAdapter, so an attached adapter is refreshed with an
                // empty list until updateWatchlist reloads it, unless disableItemUpdates is set.
                watchListItems.clear()
                setAdapter()
                watchlistListener.updateWatchlist(sortColumn, sortByType)
            }

            override fun onItemEdit(model: WatchlistModelRequestBM, isin: String) {
                // The shown code never resets this flag, so from here on setAdapter leaves the
                // adapter's data untouched.
                disableItemUpdates = true
                watchlistInteractionListener?.onEditButtonClick(model, isin, dialogDismissListener)
            }
        })
    }

    override fun cancelEdit(mainView: View) {
    }

    override fun setAdapter() {
        watchlistItemsExpandableListView.visibility = View.VISIBLE
        // The stored adapter is attached only when the list has none yet; otherwise the existing
        // one is updated in place.
        if (watchlistItemsExpandableListView.getAdapter() == null) {
            watchlistItemsExpandableListView.setAdapter(adapter)
        } else {
            if (!disableItemUpdates) {
                this.adapter?.updateDataSet(watchListItems)
                adapter?.notifyDataSetChanged()
            }
        }
        footerButton?.visibility = View.VISIBLE
    }

    override fun changeListStyleMode(isListView: Boolean) {
    }

    override fun modifyWatchlistItem() {
    }

    override fun modifyWatchlistItemError(e: MarketDataServiceException) {
    }
}
