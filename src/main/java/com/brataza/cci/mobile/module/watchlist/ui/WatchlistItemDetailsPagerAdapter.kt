/*
 * Builds the pages of a watchlist details pager: there are two pages only on a paged phone layout,
 * and one otherwise. Each page is a tablet or smartphone list layout, and the adapter keeps it in
 * pages once the pager instantiates it. Status, data and sorting calls from outside go to every
 * page created so far, which is why each loop uses page?. The pages share one expanded group
 * position, currExpandedGroupItemPos, so that expanding or collapsing a row in one page is
 * mirrored in the others. setWatchlistListener must be called before the first instantiateItem,
 * and the adapter's own WatchlistListener methods forward to that listener.
 */
package com.brataza.cci.mobile.module.watchlist.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.model.SortByType
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.utils.Utils
import com.brataza.cci.mobile.module.watchlist.listener.WatchlistInteractionListener
import com.brataza.cci.mobile.module.watchlist.listener.WatchlistListener
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM
import com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistDetailsSmartphoneLayout
import com.brataza.cci.mobile.module.watchlist.ui.tablet.WatchlistDetailsTabletLayout
import java.util.ArrayList

class WatchlistItemDetailsPagerAdapter(
    val mContext: Context, private val pagedWatchlistVisible: Boolean, val windowWidth: Int,
    val showOrderButtonForFuture: Boolean, val isListView: Boolean
) : PagerAdapter(), WatchlistListener {

    /**
     * Stays true until the first onUpdate. That call sends data to every page and then clears the
     * flag, so later updates go only to the current page.
     */
    var isInitialDataLoad = true
    /**
     * The expanded group row shared by all pages, where -1 means that no row is expanded.
     */
    private var currExpandedGroupItemPos = INVALID_INDEX_POSITION

    /**
     *  If pagedWatchlistVisible = false or on tablets, create a single page
     *  Otherwise create two pages
     */
    private val pages: Array<WatchListDetailsListBaseLayout?>
    private var watchlistDetailsListLayout: WatchListDetailsListBaseLayout? = null
    private var watchlistInteractionListener: WatchlistInteractionListener? = null
    private lateinit var watchlistListener: WatchlistListener

    init {
        // A paged phone gets two slots, while a paged tablet or a non-paged pager gets one. Every
        // slot stays null until instantiateItem fills it.
        pages = when (pagedWatchlistVisible) {
            true -> when (CCConfig.isTablet) {
                true -> arrayOfNulls(NO_OF_PAGES_ONE)
                false -> arrayOfNulls(NO_OF_PAGES_TWO)
            }
            false -> arrayOfNulls(NO_OF_PAGES_ONE)
        }
    }

    /**
     * Pages are collapsed using the stored position before it is reset to -1, so this order of
     * steps must stay.
     */
    private fun collapseGroupItemInAllPages() {
        for (page in pages) {
            page?.collapseGroupItem(currExpandedGroupItemPos)
        }
        currExpandedGroupItemPos = INVALID_INDEX_POSITION
    }

    private fun expandGroupItemInAllPages() {
        for (page in pages) {
            page?.expandGroupItem(currExpandedGroupItemPos)
        }
    }

    fun changeListStyle(isListView: Boolean) {
        for (page in pages) {
            page?.changeListStyle(isListView)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is detached; its slot in pages still holds the layout.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val expandListener = object : GroupItemExpandListener {
            override fun collapseGroupItem(itemPosition: Int) {
                // Collapsing the row that is recorded as expanded collapses it everywhere and
                // resets the state. For any other row, only its position is recorded. For example,
                // with 3 expanded, collapse(3) leaves -1, while collapse(5) records 5 and touches
                // no page.
                if (itemPosition == currExpandedGroupItemPos) {
                    collapseGroupItemInAllPages()
                } else {
                    currExpandedGroupItemPos = itemPosition
                }
            }

            override fun expandGroupItem(itemPosition: Int) {
                // Expanding the row that is already expanded does nothing, so the pages are not
                // notified twice.
                if (itemPosition != currExpandedGroupItemPos) {
                    currExpandedGroupItemPos = itemPosition
                    expandGroupItemInAllPages()
                }
            }
        }
        // Only the tablet layout receives isListView.
        watchlistDetailsListLayout = if (Utils.isTablet(mContext)) WatchlistDetailsTabletLayout(
            mContext,
            position,
            pagedWatchlistVisible,
            windowWidth,
            showOrderButtonForFuture,
            isListView
        ) else WatchlistDetailsSmartphoneLayout(
            mContext,
            position,
            pagedWatchlistVisible,
            windowWidth,
            showOrderButtonForFuture
        )
        // Stored so that the broadcast methods can reach this page; it replaces any earlier layout
        // at this position.
        pages[position] = watchlistDetailsListLayout
        // watchlistListener is lateinit, so this throws UninitializedPropertyAccessException if
        // setWatchlistListener has not been called yet.
        watchlistDetailsListLayout!!.setWatchlistListener(watchlistListener)
        container.addView(watchlistDetailsListLayout)
        // This may pass null if setWatchlistInteractionListener was never called.
        watchlistDetailsListLayout!!.setWatchlistInteractionListener(watchlistInteractionListener)
        watchlistDetailsListLayout!!.setGroupItemExpandListener(expandListener)
        // The page object is the view itself, which is what the identity check in isViewFromObject
        // and the cast in destroyItem depend on.
        return watchlistDetailsListLayout as WatchListDetailsListBaseLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**** Watchlist listener interface methods  */
    override fun modifyWatchlistItem(watchlistModelRequestBM: WatchlistModelRequestBM) {
        // Forwards to the listener given through setWatchlistListener.
        watchlistListener.modifyWatchlistItem(watchlistModelRequestBM)
    }

    fun onError() {
        for (page in pages) {
            page?.onError()
        }
    }

    fun onModifyWatchlist() {
        for (page in pages) {
            page?.onModifyWatchlistItem()
        }
    }

    fun onModifyWatchlistItemError(e: MarketDataServiceException) {
        for (page in pages) {
            page?.onModifyWatchlistItemError(e)
        }
    }

    fun onNoData() {
        for (page in pages) {
            page?.onNoData()
        }
    }

    internal fun onUpdate(watchListItems: ArrayList<WatchListItemVM>, currentItem: Int) {
        // On the first load, every instantiated page receives the data with true, and any page not
        // yet created misses it even though the flag is still cleared. After that, currentItem
        // must lie in 0 until pages.size, or the array index throws.
        if (isInitialDataLoad) {
            for (page in pages) {
                page?.onUpdate(watchListItems, isInitialDataLoad)

            }
            isInitialDataLoad = false
        } else {
            pages[currentItem]?.onUpdate(watchListItems, isInitialDataLoad)
        }
    }

    internal fun setWatchlistInteractionListener(watchlistInteractionListener: WatchlistInteractionListener) {
        this.watchlistInteractionListener = watchlistInteractionListener
    }

    internal fun setWatchlistListener(watchlistListener: WatchlistListener) {
        this.watchlistListener = watchlistListener
    }

    fun showProgress() {
        for (page in pages) {
            page?.showProgress()
        }
    }

    fun syncSorting(sortField: String, sortByType: SortByType) {
        for (page in pages) {
            // Keeps each page's sort header in step with the given field and direction.
            page?.syncHeader(sortField, sortByType)
        }
    }

    override fun updateWatchlist(sortField: String, sortByType: SortByType) {
        // Forwards the re-sort request to the listener given through setWatchlistListener.
        watchlistListener.updateWatchlist(sortField, sortByType)
    }

    /**
     * Callback interface notified when a list group item is expanded or
     * collapsed, so that the state can be mirrored in all pages.
     */
    interface GroupItemExpandListener {

        /**
         * Callback method to initiate close action on currently expanded list group
         * item.
         *
         * @param itemPosition list item position which is currently expand
         */
        fun collapseGroupItem(itemPosition: Int)

        /**
         * Callback method to expand the selected group item in all pages.
         *
         * @param itemPosition list item position which is currently expand
         */
        fun expandGroupItem(itemPosition: Int)
    }

    companion object {
        const val INVALID_INDEX_POSITION = -1
        const val NO_OF_PAGES_ONE = 1
        const val NO_OF_PAGES_TWO = 2
    }
}
