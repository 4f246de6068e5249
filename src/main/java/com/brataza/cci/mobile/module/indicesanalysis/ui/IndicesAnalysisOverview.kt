/*
 * Hosts an indices analysis list with sortable sticky headers, and acts as the view that a
 * presenter drives. onViewCreated sets up the views, binds this fragment through onTakeView and
 * then calls getData. The presenter answers through the IndicesAnalysisView callbacks:
 * onDataLoading shows the spinner and empties the list, and onDataAvailable refills it. onError
 * and onNoInternet each report a failure in their own way. Header taps come back through
 * onSortChanged and go on to sortData. initializeViews must run before the presenter can call
 * back, because every callback touches the lateinit views.
 */
package com.brataza.cci.mobile.module.indicesanalysis.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.utilities.CCUtils
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase
import com.melretix.cci.mobile.module.core.widgets.CCISortingIndicatorTextView
import com.melretix.cci.mobile.module.core.widgets.CCIStickyHeaderRecyclerView
import com.melretix.cci.mobile.module.md.R
import com.brataza.cci.mobile.module.indicesanalysis.model.IndicesAnalysisVM
import com.brataza.cci.mobile.module.indicesanalysis.presenter.IndicesAnalysisPresenter
import org.greenrobot.eventbus.Subscribe

class IndicesAnalysisOverview : AbstractMVPBase(), IndicesAnalysisView, CCIStickyHeaderRecyclerView.SortingChangeListener {

    /**
     * Set in initializeViews; a callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: IndicesAnalysisAdapter
    private lateinit var noDataTextView: CCITextView
    private lateinit var progressBar: ProgressBar

    /**
     * Fetched once per fragment instance and also handed out by getPresenter.
     */
    private var indicesPresenter = IndicesAnalysisPresenter.getDefault()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cci_indices_analysis_view, container, false)
    }

    /**
     * Takes every CCIEvent delivered to this subscriber and ignores it.
     */
    @Subscribe
    override fun onEvent(cciEvent: CCIEvent) {}

    /**
     * Maps the widget's SortMode to the presenter's SortMode by constant name, so both enums must
     * keep matching names.
     */
    override fun onSortChanged(sortValue: String, sortMode: CCISortingIndicatorTextView.SortMode) {
        indicesPresenter.sortData(sortValue, IndicesAnalysisPresenter.SortMode.from(sortMode.name))
    }

    override fun getPresenter(): Presenter<*>? {
        return indicesPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(view)
        // Binds the view before requesting data, so the loading and result callbacks have a view
        // to reach.
        indicesPresenter.onTakeView(this)
        indicesPresenter.getData()
    }

    override fun onDestroyView() {
        // Loading is stopped before the view is torn down, so late results don't touch destroyed
        // views.
        indicesPresenter.stopDataLoad()
        super.onDestroyView()
    }

    private fun initializeViews(mainView: View) {
        val stickyHeaderRecyclerView: CCIStickyHeaderRecyclerView = mainView.findViewById(R.id.cci_indices_analysis_sticky_header_list)
        stickyHeaderRecyclerView.initSortingIndicatorViews(VIEW_ID_TO_SORT_MAP)
        stickyHeaderRecyclerView.setSortingChangeListener(this)
        // Runs from onViewCreated, so context is expected to be attached here; if it is not, the
        // !! throws.
        adapter = IndicesAnalysisAdapter(context!!)
        stickyHeaderRecyclerView.setAdapter(adapter)

        noDataTextView = mainView.findViewById(R.id.cci_indices_analysis_no_data_text)
        progressBar = mainView.findViewById(R.id.cci_indices_analysis_progress_bar)
        // Fills the delayed-quote label from a fixed code using CCUtils.
        CCUtils.setQuoteQualityText(mainView.findViewById(R.id.cci_indices_analysis_delayed_quote_text),
                "DLY", context)
    }

    override fun onDataAvailable(dataList: MutableList<IndicesAnalysisVM>) {
        // Clearing first means the list shows only the new batch, never old rows plus new ones.
        adapter.clear()
        adapter.updateDataList(dataList)
        progressBar.visibility = View.GONE
    }

    /**
     * Shows the no-data text but leaves the adapter alone; the list is empty only if onDataLoading
     * cleared it earlier.
     */
    override fun onError() {
        noDataTextView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * Unlike onError, this shows no no-data text, only a message that needs an attached activity.
     */
    override fun onNoInternet() {
        CCUtils.showError(activity!!, getString(R.string.cci_networkconnectionerrormsg))
        progressBar.visibility = View.GONE
    }

    /**
     * Resets the screen to a clean loading state before each fetch.
     */
    override fun onDataLoading() {
        progressBar.visibility = View.VISIBLE
        noDataTextView.visibility = View.GONE
        adapter.clear()
    }

    companion object {
        val TAG = IndicesAnalysisOverview::class.java.simpleName
        /**
         * Maps three header view IDs to the presenter's SortValue strings; the sticky header view
         * gets this map for its sorting indicators.
         */
        val VIEW_ID_TO_SORT_MAP = mapOf(
                R.id.cci_indices_analysis_header_label to IndicesAnalysisPresenter.SortValue.LABEL.stringValue,
                R.id.cci_indices_analysis_header_opinion_st to IndicesAnalysisPresenter.SortValue.OPINION_ST.stringValue,
                R.id.cci_indices_analysis_header_opinion_mt to IndicesAnalysisPresenter.SortValue.OPINION_MT.stringValue
        )
    }
}
