/*
 * Displays stock analysis rows in a sticky-header list and drives paging and sorting through
 * StocksAnalysisPresenter. onViewCreated binds the views, hands this fragment to the presenter and
 * asks it for the first page. The presenter's callbacks then switch the progress bar, the no-data
 * text and the adapter's loading footer or retry button. isLoadingMoreData is shared by the scroll
 * listener, the retry button and onDataAvailable, so that only one next-page request is
 * outstanding at a time.
 */
package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.utilities.CCUtils
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase
import com.melretix.cci.mobile.module.core.widgets.CCISortingIndicatorTextView
import com.melretix.cci.mobile.module.core.widgets.CCIStickyHeaderRecyclerView
import com.melretix.cci.mobile.module.md.R

/**
 * Shows analysis data for stocks
 */
class StocksAnalysisOverview : AbstractMVPBase(),
                               StocksAnalysisOverviewView,
                               CCIStickyHeaderRecyclerView.SortingChangeListener {

    companion object {

        val TAG: String = StocksAnalysisOverview::class.java.simpleName

        /**
         * Share of the list, computed as last visible position over item count, past which the
         * next page is requested.
         */
        const val VIEWED_ITEMS_THRESHOLD = 0.5f

        /**
         * Links each header label view to the sort field string that onSortChanged later passes to
         * the presenter.
         */
        val VIEW_ID_TO_SORT_MAP = mapOf(
            R.id.cci_stocks_analysis_header_label to StocksAnalysisPresenter.SortValue.LABEL.sortString,
            R.id.cci_stocks_analysis_header_opinion_st to StocksAnalysisPresenter.SortValue.OPINION_ST.sortString,
            R.id.cci_stocks_analysis_header_opinion_mt to StocksAnalysisPresenter.SortValue.OPINION_MT.sortString
        )
    }

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager

            val itemsCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // With 20 items and last visible position 10, the ratio is 0.5, which does not pass
            // the threshold; position 11 gives 0.55 and starts a load. An empty list reports
            // position -1, so the ratio is negative infinity and nothing loads.
            val viewedItemsRatio = lastVisibleItem.toFloat() / itemsCount

            // The flag is cleared only by onDataAvailable, so after an empty or failed page
            // further pages come only from the retry button.
            if (!isLoadingMoreData && viewedItemsRatio > VIEWED_ITEMS_THRESHOLD) {
                isLoadingMoreData = true
                adapter.setLoadingFooterVisibility(true)
                adapter.notifyDataSetChanged()
                stocksPresenter.requestMoreData()
            }
        }
    }

    private val stocksPresenter: StocksAnalysisPresenter = StocksAnalysisPresenter.default

    private lateinit var adapter: StocksAnalysisAdapter

    private lateinit var noDataTextView: CCITextView

    private lateinit var progressBar: ProgressBar

    /**
     * Set when a next-page request starts, cleared when page data arrives.
     */
    private var isLoadingMoreData: Boolean = false

    /**
     * The presenter restores its page offset on failure, so a retry asks for the same page again.
     */
    private fun initRetryClickListener() {
        adapter.setOnRetryClickListener(object: StocksAnalysisAdapter.OnRetryClickListener {
            override fun onRetryButtonClick() {
                isLoadingMoreData = true
                adapter.setLoadingFooterVisibility(true)
                adapter.setRetryButtonVisibility(false)
                adapter.notifyDataSetChanged()
                stocksPresenter.requestMoreData()
            }

        })
    }

    private fun initializeViews(mainView: View) {
        val stickyHeaderList = mainView.findViewById<CCIStickyHeaderRecyclerView>(R.id.cci_stocks_analysis_sticky_header_list)
        stickyHeaderList.initSortingIndicatorViews(VIEW_ID_TO_SORT_MAP)
        stickyHeaderList.setSortingChangeListener(this)

        val recyclerView = stickyHeaderList.getRecyclerView()
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener)

        // The adapter must exist before initRetryClickListener registers on it.
        adapter = StocksAnalysisAdapter(context!!)
        stickyHeaderList.setAdapter(adapter)
        initRetryClickListener()
        noDataTextView = mainView.findViewById(R.id.cci_stocks_analysis_no_data_text)
        progressBar = mainView.findViewById(R.id.cci_stocks_analysis_progress_bar)
    }

    override fun getPresenter(): Presenter<*>? =
        stocksPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cci_stocks_analysis_view, container, false)

    /**
     * A first-page response replaces the rows, while a next-page response appends to them.
     */
    override fun onDataAvailable(dataList: List<StocksAnalysisVM>, isMoreDataResponse: Boolean) {
        if (!isMoreDataResponse) {
            adapter.clear()
        }

        adapter.updateDataList(dataList)
        isLoadingMoreData = false
        progressBar.visibility = View.GONE
        noDataTextView.visibility = View.GONE
    }

    /**
     * Called before a sorted reload, so old rows disappear while the spinner shows.
     */
    override fun onDataLoading() {
        progressBar.visibility = View.VISIBLE
        noDataTextView.visibility = View.GONE
        adapter.clear()
    }

    /**
     * An empty next page only hides the footer, whereas an empty first page swaps the spinner for
     * the no-data text.
     */
    override fun onEmptyDataResponse(isMoreDataResponse: Boolean) {
        if (isMoreDataResponse) {
            adapter.setLoadingFooterVisibility(false)
            adapter.notifyDataSetChanged()
        } else {
            noDataTextView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun onError(isMoreDataResponse: Boolean) {
        if (!isMoreDataResponse) {
            noDataTextView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        } else {
            adapter.setRetryButtonVisibility(true)
            adapter.setLoadingFooterVisibility(false)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only hides the spinner; the list and the footer state are left as they were.
     */
    override fun onNoInternet() {
        CCUtils.showError(activity!!, getString(R.string.cci_networkconnectionerrormsg))
        progressBar.visibility = View.GONE
    }

    /**
     * Stops the presenter's current task while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        stocksPresenter.stopDataLoad()
    }

    /**
     * The first-page task is only created by loadInitialData, so it actually starts here after
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        stocksPresenter.startDataLoad()
    }

    /**
     * SortMode.from matches the indicator's enum name, such as ASC. A name with no match gives
     * null, and the presenter then sorts ascending.
     */
    override fun onSortChanged(sortValue: String, sortMode: CCISortingIndicatorTextView.SortMode) {
        stocksPresenter.sortData(sortValue, StocksAnalysisPresenter.SortMode.from(sortMode.name))
    }

    /**
     * The views must be set up before the presenter takes this view, because its callbacks touch
     * the adapter, the progress bar and the no-data text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(view)
        stocksPresenter.onTakeView(this)
        stocksPresenter.loadInitialData()
    }

}
