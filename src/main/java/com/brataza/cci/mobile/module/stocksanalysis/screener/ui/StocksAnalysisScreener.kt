/*
 * Shows the stocks screener list and relays its loading state and sort changes to and from a
 * presenter. When the view is created it wires the sticky-header list, adapter, progress bar and
 * no-data label, attaches itself to the presenter and requests data. The presenter then calls back
 * through the StocksAnalysisScreenerView methods, which toggle the progress bar and no-data label
 * and refill the adapter. Header sort taps arrive in onSortChanged and go back to the presenter.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.utilities.CCUtils
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase
import com.melretix.cci.mobile.module.core.widgets.CCISortingIndicatorTextView
import com.melretix.cci.mobile.module.core.widgets.CCIStickyHeaderRecyclerView
import com.melretix.cci.mobile.module.md.R
import com.brataza.cci.mobile.module.stocksanalysis.screener.model.StocksAnalysisScreenerVM
import com.brataza.cci.mobile.module.stocksanalysis.screener.presenter.StocksAnalysisScreenerPresenter
import com.brataza.cci.mobile.module.stocksanalysis.screener.presenter.StocksAnalysisScreenerPresenter.SortField
import com.brataza.cci.mobile.module.stocksanalysis.screener.presenter.StocksAnalysisScreenerPresenter.SortMode

class StocksAnalysisScreener : AbstractMVPBase(), StocksAnalysisScreenerView,
    CCIStickyHeaderRecyclerView.SortingChangeListener {
    /**
     * Set once in init from getDefault() and handed to the base class through getPresenter.
     */
    private val screenerPresenter: StocksAnalysisScreenerPresenter

    private lateinit var progressBar: ProgressBar
    private lateinit var noDataTextView: CCITextView

    private lateinit var adapter: StocksAnalysisScreenerAdapter

    override fun getPresenter(): Presenter<*>? {
        return this.screenerPresenter;
    }

    init {
        this.screenerPresenter = StocksAnalysisScreenerPresenter.getDefault();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(view);
        // Views must be initialized before the presenter gets this view and loads data, since
        // every callback touches the lateinit progressBar, noDataTextView or adapter.
        this.screenerPresenter.onTakeView(this)
        this.screenerPresenter.getData();
    }

    override fun onDestroyView() {
        // Halts the presenter's data load before the base teardown runs.
        this.screenerPresenter.stopDataLoad()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cci_stocks_analysis_screener_view, container, false)
    }

    private fun initializeViews(mainView: View) {
        val stickyHeaderList = mainView.findViewById<CCIStickyHeaderRecyclerView>(R.id.cci_sa_screener_sticky_header_list);
        // Each mapped header view reports its sort string back through onSortChanged once it is
        // registered as listener below.
        stickyHeaderList.initSortingIndicatorViews(VIEW_ID_TO_SORT_MAP);
        stickyHeaderList.setSortingChangeListener(this)
        adapter = StocksAnalysisScreenerAdapter(context);
        stickyHeaderList.setAdapter(adapter);

        noDataTextView = mainView.findViewById(R.id.cci_sa_screener_no_data_text);
        progressBar = mainView.findViewById(R.id.cci_sa_screener_progress_bar);
    }

    companion object {
        /**
         * Keys are header view ids and values are the SortField strings that come back as
         * sortValue, e.g. tapping the risk header yields SortField.RISK.stringValue.
         */
        val VIEW_ID_TO_SORT_MAP = mapOf(
            Pair(R.id.cci_sa_screener_header_label, SortField.LABEL.stringValue),
            Pair(R.id.cci_sa_screener_header_opinion, SortField.OPINION.stringValue),
            Pair(R.id.cci_sa_screener_header_risk, SortField.RISK.stringValue)
        );
    }

    override fun onDataAvailable(dataList: List<StocksAnalysisScreenerVM>) {
        // Clearing before adding replaces the rows instead of appending to the previous result;
        // the no-data label keeps the state set by onDataLoading.
        adapter.clear();
        adapter.updateDataList(dataList)
        progressBar.visibility = View.GONE;
    }

    override fun onDataLoading() {
        progressBar.visibility = View.VISIBLE;
        noDataTextView.visibility = View.GONE;
        adapter.clear()
    }

    override fun onNoInternet() {
        // Only the progress bar is reset here, so the list and no-data label keep their current
        // state.
        CCUtils.showError(activity, getString(R.string.cci_networkconnectionerrormsg))
        progressBar.visibility = View.GONE;
    }

    override fun onError() {
        noDataTextView.visibility = View.VISIBLE;
        progressBar.visibility = View.GONE;
    }

    override fun onSortChanged(sortValue: String, sortMode: CCISortingIndicatorTextView.SortMode) {
        // The widget's mode is converted by enum name, so both SortMode enums must share constant
        // names.
        screenerPresenter.sortData(sortValue, SortMode.from(sortMode.name))
    }

}
