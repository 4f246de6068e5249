/*
 * Provides the shared base view for one page of watchlist details: it inflates the list layout,
 * shows one of four states (progress, error, add-item prompt, list) and sends sort and expand
 * events outward. Subclasses supply the adapter and views through the abstract hooks, and
 * `onUpdate` calls `setAdapter` after storing the new items. The `ExpandableListView` listeners
 * keep at most one group expanded and tell `groupItemExpandListener` about each change.
 * `disableItemUpdates` is the shared flag that marks when the user is busy with the list: it is
 * set on a group tap or while scrolling and cleared on expand, collapse, idle scroll or dialog
 * dismiss. `watchlistListener` and `groupItemExpandListener` are `lateinit` and must be assigned
 * before the first header tap or group expand.
 */
package com.brataza.cci.mobile.module.watchlist.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.melretix.cbmd.widget.SortingIndicatorTextView
import com.melretix.cci.mobile.module.core.configuration.Config
import com.brataza.cci.tx.service.enums.OE
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.widgets.CCIButton
import com.melretix.cci.mobile.module.md.R
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter
import com.melretix.cci.mobile.module.transaction.ConfigProvider
import com.melretix.formatter.date.utils.DateFormatterUtil
import com.melretix.service.blacklist.CCIBlacklistInfo
import com.melretix.service.blacklist.model.CCIBlacklist
import com.melretix.service.model.SortByType
import com.melretix.service.utils.Utils
import com.brataza.cci.mobile.module.watchlist.listener.DialogDismissListener
import com.brataza.cci.mobile.module.watchlist.listener.UpdateWatchlistItems
import com.brataza.cci.mobile.module.watchlist.listener.WatchlistInteractionListener
import com.brataza.cci.mobile.module.watchlist.listener.WatchlistListener
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM
import com.brataza.cci.mobile.module.watchlist.ui.widgets.WatchlistCardViewLayout

import java.util.Locale

/**
 * `pagerPosition` decides which header column a phone shows in paged mode. `windowWidth` and
 * `showOrderButtonForFuture` are only stored here for subclasses to read.
 */
abstract class WatchListDetailsListBaseLayout(
    context: Context,
    var pagerPosition: Int,
    val pagedWatchlistVisible: Boolean,
    val windowWidth: Int?,
    val showOrderButtonForFuture: Boolean,
    var isListView: Boolean = true
) : FrameLayout(context), CCIBlacklistInfo, UpdateWatchlistItems {

    /**
     * Stays 0 until `updateWatchlistSecurityList` assigns it.
     */
    var watchlistId: Long = 0

    /**
     * Header views wired for sorting in the non-paged layout. Index 0 (label) is the column first
     * treated as sorted.
     */
    private val watchlistSortingIds = intArrayOf(
        R.id.cci_watchlist_header_label_label,
        R.id.cci_watchlist_header_label_price,
        R.id.cci_watchlist_header_label_performance,
        R.id.cci_watchlist_header_label_date,
        R.id.cci_watchlist_header_label_development,
        R.id.cci_watchlist_header_label_quantity,
        R.id.cci_watchlist_header_label_price,
        R.id.cci_watchlist_header_label_place
    )

    private var isTablet = Utils.isTablet(context)

    /**
     * Paged-layout header views; tablets get the extra ctv column. Only these views are collected
     * into `sortIndicators`, so `syncHeader` can reset them.
     */
    private val watchlistSortingIdsNew = if(isTablet) intArrayOf(
        R.id.cci_watchlist_header_label_label,
        R.id.cci_watchlist_header_label_performance,
        R.id.cci_watchlist_header_label_quantity,
        R.id.cci_watchlist_header_label_ctv
        ) else intArrayOf(
        R.id.cci_watchlist_header_label_label,
        R.id.cci_watchlist_header_label_performance,
        R.id.cci_watchlist_header_label_quantity
    )
    /**
     * `disableItemUpdates` is true while a group tap or a scroll is in progress, and false again
     * after expand, collapse, idle scroll or dialog dismiss.
     */
    var cardViewSetAdapterCalled = false
    var cardViewLayout: WatchlistCardViewLayout? = null
    var disableItemUpdates: Boolean = false

    /**
     * Inflated without a parent and attached in `init` through `addView`; the v2 layout is used
     * for the paged watchlist.
     */
    var mainView: View = if (pagedWatchlistVisible) {
        inflate(context, R.layout.cci_watchlist_widget_details_listview_v2, null)
    } else {
        inflate(context, R.layout.cci_watchlist_widget_details_listview, null)
    }

    var sortColumn = ""
    var sortByType = SortByType.DESCENDING
    /**
     * Position of the expanded group, or -1 (the value of `AdapterView.INVALID_POSITION`) when no
     * group is tracked.
     */
    var previousGroup = -1
    /**
     * Header whose indicator was last set by a tap; a tap on a different header resets this one to
     * UNSORTED.
     */
    private var previousIndicatorTextView: SortingIndicatorTextView? = null
    var isInitialDataLoad = true
    lateinit var watchlistListener: WatchlistListener
    var footerButton: CCIButton? = null
    var watchlistInteractionListener: WatchlistInteractionListener? = null
    private val sortIndicators = ArrayList<SortingIndicatorTextView>()

    var dateFormatter: DateFormatter
    var dialogDismissListener: DialogDismissListener

    var watchlistItemsExpandableListView: ExpandableListView
    var watchListProgress: ProgressBar
    var watchlistErrorView: CCITextView
    private var watchlistAddItemText: CCITextView
    var watchListItems: List<WatchListItemVM>

    /**
     * The order matters: `loadViews` runs after the core views are looked up, but it runs during
     * base-class construction, so subclass property initializers have not run yet when it is
     * called.
     */
    init {
        addView(mainView)
        watchlistItemsExpandableListView = mainView.findViewById(R.id.cci_watchlist_item_listview)
        watchListProgress = mainView.findViewById(R.id.cci_watchlist_items_list_progress)
        watchlistErrorView = mainView.findViewById(R.id.no_data_found)
        watchlistAddItemText = mainView.findViewById(R.id.add_value_text)
        dateFormatter = DateFormatterUtil.getDateFormatter(
            resources.getString(R.string.cci_default_date),
            Locale.ENGLISH
        )

        watchListItems = ArrayList()
        loadViews(mainView)
        // Returning false lets the list do its normal expand or collapse, which then fires the
        // listeners below and clears the flag again.
        watchlistItemsExpandableListView.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(
                parent: ExpandableListView,
                v: View,
                groupPosition: Int,
                id: Long
            ): Boolean {
                disableItemUpdates = true
                return false
            }
        })
        watchlistItemsExpandableListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                disableItemUpdates = false
                // keep only one group expanded at a time
                if (groupPosition != AdapterView.INVALID_POSITION) {
                    // Example: group 2 is open and the user taps group 5. Collapsing 2 fires the
                    // collapse listener while `previousGroup` is still 2, so the listener is told
                    // to collapse 2. Then it is told to expand 5, and `previousGroup` becomes 5.
                    if (groupPosition != previousGroup) {
                        if (previousGroup != AdapterView.INVALID_POSITION)
                            watchlistItemsExpandableListView.collapseGroup(previousGroup)

                        groupItemExpandListener.expandGroupItem(groupPosition)
                    }
                }
                previousGroup = groupPosition
            }
        })

        watchlistItemsExpandableListView.setOnGroupCollapseListener(object : ExpandableListView.OnGroupCollapseListener {
            override fun onGroupCollapse(groupPosition: Int) {
                disableItemUpdates = false
                if (groupPosition != AdapterView.INVALID_POSITION) {
                    // Only the tracked group is reported. `collapseGroupItem` sets `previousGroup`
                    // to -1 first, so a collapse it starts is not reported back.
                    if (groupPosition == previousGroup) {
                        groupItemExpandListener.collapseGroupItem(previousGroup)
                    }
                }
            }
        })

        watchlistItemsExpandableListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // True during touch scrolls and flings, false once the list is idle.
                disableItemUpdates = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            }

            override fun onScroll(
                listView: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })

        if (pagedWatchlistVisible) {
            val performanceSortFieldTextView: View = mainView.findViewById<View>(R.id.cci_watchlist_header_label_performance)
            val quantitySortFieldTextView: View = mainView.findViewById<View>(R.id.cci_watchlist_header_label_quantity)
            // Phones in paged mode have room for one value column: page 0 shows performance and
            // every other page shows quantity. Tablets keep both columns.
            if(!Utils.isTablet(context)) {
                if (pagerPosition == 0) {
                    performanceSortFieldTextView.visibility = View.VISIBLE
                    quantitySortFieldTextView.visibility = View.GONE
                } else {
                    quantitySortFieldTextView.visibility = View.VISIBLE
                    performanceSortFieldTextView.visibility = View.GONE
                }
            }
        }

        if (pagedWatchlistVisible) {
            // The first column starts as the tracked sorted indicator, so a first tap on another
            // header resets it.
            previousIndicatorTextView = findViewById<SortingIndicatorTextView>(watchlistSortingIdsNew[0])
            initSortFields(watchlistSortingIdsNew)
            for (i in watchlistSortingIdsNew.indices) {
                sortIndicators.add(findViewById<SortingIndicatorTextView>(watchlistSortingIdsNew[i]))
            }
        } else {
            previousIndicatorTextView = findViewById<SortingIndicatorTextView>(watchlistSortingIds[0])
            initSortFields(watchlistSortingIds)
        }
        // The add-value footer exists only for the BDDF entity. It starts hidden, and
        // `footerButton` stays null for other entities. Inflating with the list as parent and
        // `attachToRoot` false gives the footer list layout params.
        if (Config.instance.selectedOE == OE.BDDF) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val footerContainer = inflater.inflate(R.layout.cci_watchlist_add_item, watchlistItemsExpandableListView, false)
            val footerLayout = footerContainer.findViewById<View>(R.id.footer_layout) as LinearLayout
            footerButton = footerContainer.findViewById<CCIButton>(R.id.cci_watchlist_add_value_button)
            footerButton?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    watchlistInteractionListener?.addItemToWatchlist()
                }
            })
            //Here you add the footer
            watchlistItemsExpandableListView.addFooterView(footerLayout)
            footerButton?.visibility = View.GONE
        }

        // Handed to dialogs opened from the list, so item updates resume when a dialog closes.
        dialogDismissListener = object: DialogDismissListener {
            override fun onDialogDismiss() {
                // re-enable item updates once the dialog is closed
                disableItemUpdates = false
            }
        }
    }

    /**
     * Header views that are missing from the current layout are skipped. Each header's tag must be
     * a String naming the sort column, otherwise the cast in the click handler throws.
     */
    private fun initSortFields(watchlistSortingFieldsId: IntArray) {
        for (watchlistSortingFieldId in watchlistSortingFieldsId) {
            val indicator = findViewById<SortingIndicatorTextView>(watchlistSortingFieldId)
            if (indicator != null) {
                indicator.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // These locals shadow the `sortColumn` and `sortByType` fields, which this
                        // handler leaves unchanged.
                        val sortColumn = indicator.tag as String
                        var sortByType: SortByType? = null
                        val sortingMode = indicator.sortMode
                        // A tap cycles the sort mode: ASC goes to DESC, and DESC or UNSORTED goes
                        // to ASC. An unsorted column therefore always sorts ascending first.
                        when (sortingMode) {
                            SortingIndicatorTextView.SORT_MODES.ASC -> {
                                indicator.sortMode = SortingIndicatorTextView.SORT_MODES.DESC
                                sortByType = SortByType.DESCENDING
                            }
                            SortingIndicatorTextView.SORT_MODES.DESC, SortingIndicatorTextView.SORT_MODES.UNSORTED -> {
                                indicator.sortMode = SortingIndicatorTextView.SORT_MODES.ASC
                                sortByType = SortByType.ASCENDING
                            }
                        }
                        // It is null only if the mode matched no branch, and then nothing is
                        // requested.
                        if (sortByType != null) {
                            watchlistListener.updateWatchlist(sortColumn, sortByType)
                            if (previousIndicatorTextView != indicator) {
                                if (previousIndicatorTextView != null) {
                                    previousIndicatorTextView!!.sortMode =
                                        SortingIndicatorTextView.SORT_MODES.UNSORTED
                                }
                                previousIndicatorTextView = indicator
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The interface call is forwarded to the subclass's `changeListStyleMode`.
     */
    override fun changeListStyle(isListview: Boolean) {
        changeListStyleMode(isListview)
    }

    abstract fun changeListStyleMode(isListView: Boolean)

    abstract fun modifyWatchlistItem()

    abstract fun modifyWatchlistItemError(e: MarketDataServiceException)

    abstract fun setAdapter()

    /**
     * Called once from `init`, before any listeners or sort headers are wired.
     */
    abstract fun loadViews(view: View)

    abstract fun cancelEdit(mainView: View)

    /**
     * Must be assigned before the first group expand or collapse, otherwise the listeners above
     * throw.
     */
    lateinit var groupItemExpandListener: WatchlistItemDetailsPagerAdapter.GroupItemExpandListener

    override val blacklistKey: String
        get() = "devicewatchlist"

    /**
     * Access is granted when no blacklist is loaded, or when the loaded list does not contain
     * "devicewatchlist".
     */
    override fun hasUserRights(): Boolean {
        val cciBlacklist: CCIBlacklist? = ConfigProvider.getInstance().blacklistUtility.cciBlacklist
        return cciBlacklist == null || !cciBlacklist.blackListInformation.contains(blacklistKey)
    }

    /**
     * `expandGroup` fires the expand listener, which collapses the previously tracked group.
     */
    fun expandGroupItem(group: Int) {
        if (group != -1) {
            watchlistItemsExpandableListView.expandGroup(group)
        }
    }

    fun collapseGroupItem(group: Int) {
        if (group != -1) {
            // This is reset before collapsing, so the collapse listener sees a mismatch and does
            // not call `groupItemExpandListener` again.
            previousGroup = -1
            watchlistItemsExpandableListView.collapseGroup(group)
        }
    }

    /**
     * Hides the add-item text and shows the error view, leaving the list visibility unchanged.
     */
    fun onError() {
        watchListProgress.visibility = View.GONE
        watchlistErrorView.visibility = View.VISIBLE
        watchlistAddItemText.visibility = View.GONE
    }

    fun onModifyWatchlistItemError(e: MarketDataServiceException) {
        modifyWatchlistItemError(e)
    }

    fun onModifyWatchlistItem() {
        modifyWatchlistItem()
    }

    /**
     * Any edit in progress is cancelled and the items are cleared before the empty state is shown.
     */
    fun onNoData() {
        cancelEdit(mainView)
        watchListItems = ArrayList()
        watchListProgress.visibility = View.GONE
        // BDDF shows a tappable add-value prompt; other entities show the no-data message in the
        // error view.
        if(Config.instance.selectedOE == OE.BDDF) {
            watchlistAddItemText.text = resources.getString(R.string.cci_add_value)

            watchlistAddItemText.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    watchlistInteractionListener?.addItemToWatchlist()
                }

            })
            watchlistAddItemText.visibility = View.VISIBLE
        }else{
            watchlistErrorView.text = resources.getString(R.string.cci_no_data)
            watchlistErrorView.visibility = View.VISIBLE
        }
        watchlistItemsExpandableListView.visibility = View.GONE

        // On tablets the card view is hidden as well, so no stale cards remain.
        if(isTablet) cardViewLayout?.visibility = View.GONE

    }

    /**
     * The fields are assigned before `setAdapter`, so the subclass builds its adapter from the new
     * items and the new initial-load flag.
     */
    fun onUpdate(watchListItems: List<WatchListItemVM>, isInitialDataLoad: Boolean) {
        this.isInitialDataLoad = isInitialDataLoad
        this.watchListItems = watchListItems
        setAdapter()
        watchListProgress.visibility = View.GONE
        watchlistErrorView.visibility = View.GONE
        watchlistAddItemText.visibility = View.GONE
        watchlistItemsExpandableListView.visibility = View.VISIBLE
    }

    /**
     * Collapsing first means the expanded group is not still open when the list is shown again.
     */
    fun showProgress() {
        if (previousGroup != AdapterView.INVALID_POSITION) {
            watchlistItemsExpandableListView.collapseGroup(previousGroup)
        }
        watchlistErrorView.visibility = View.GONE
        watchlistItemsExpandableListView.visibility = View.GONE
        watchlistAddItemText.visibility = View.GONE
        watchListProgress.visibility = View.VISIBLE
    }


    /**
     * Marks the header column with the given tag as sorted in the given direction and resets all other sort indicators.
     */
    fun syncHeader(tag: String, sortByType: SortByType) {
        // If no view in this layout carries the tag, nothing changes, not even the reset. Only
        // `sortIndicators` are reset, and that list is filled only in paged mode. For tag T and
        // ASCENDING, every paged header becomes UNSORTED and T becomes ASC.
        val sortingTextView = findViewWithTag<SortingIndicatorTextView>(tag)
        sortingTextView?.let { sortTextView ->
            for (indicator in sortIndicators) {
                indicator.sortMode = SortingIndicatorTextView.SORT_MODES.UNSORTED
            }
            if (sortByType == SortByType.ASCENDING) {
                sortTextView.sortMode = SortingIndicatorTextView.SORT_MODES.ASC
            } else {
                sortTextView.sortMode = SortingIndicatorTextView.SORT_MODES.DESC
            }
        }
    }

    /**
     * Only the flags are stored; this call does not reload items or switch the adapter.
     */
    override fun updateWatchlistSecurityList(watchListId: Long, isListView: Boolean) {
        this.isListView = isListView
        this.watchlistId = watchListId
    }

}
