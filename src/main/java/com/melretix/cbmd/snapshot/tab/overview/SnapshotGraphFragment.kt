/*
 * Shows a price graph for a Security passed in the fragment arguments, loading its data through
 * SnapshotGraphPresenter and drawing whatever the presenter sends back. When the view is created,
 * initGraphData binds the views, sets up the graph for the screen orientation, attaches the
 * presenter and sends the first request. The presenter then calls one of the SnapshotGraphView
 * callbacks, each of which hides the progress bar. The progress bar's visibility also marks a
 * request as still running, which onPause and onResume use to send it again. updateGraph and
 * reloadGraph send a new request for another time range or notation.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.overview.SnapshotGraphPresenter
import com.melretix.cbmd.snapshot.view.overview.SnapshotGraphView
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cbmd.widget.graph.GraphView.GraphClickListener
import com.melretix.cbmd.widget.graph.GraphView.GraphTouchListener
import com.melretix.cbmd.widget.graph.GraphView.SecurityGraphValue
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.md.R
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import com.melretix.service.utils.Utils

class SnapshotGraphFragment : AbstractBaseFragment(), SnapshotGraphView {

    //views
    var isLandscape = false
    lateinit var graphView: GraphView
    lateinit var txtNoData: StateAwareTextView
    lateinit var progressBar: ProgressBar
    //presenter
    lateinit var snapshotGraphPresenter: SnapshotGraphPresenter

    //attributes
    lateinit var security: Security
    /**
     * Reset to INTRADAY in onDestroyView, so a recreated view always starts with the intraday
     * range.
     */
    var timeLine: GraphType = GraphType.INTRADAY
    /**
     * Both listeners are copied into graphView only in initGraphData, so they must be set before
     * the view is created to take effect on that graph.
     */
    var graphOnClickListener: GraphClickListener? = null
    var graphTouchListener: GraphTouchListener? = null
    private var graphTaskStopped = false

    /**
     * Calling this before onViewCreated throws UninitializedPropertyAccessException, because the
     * lateinit presenter is only assigned in initGraphData.
     */
    override fun getPresenter(): Presenter<*>? = snapshotGraphPresenter

    private fun initGraphData(view: View) {
        graphView = view.findViewById<GraphView>(R.id.graph)
        txtNoData = view.findViewById<StateAwareTextView>(R.id.errorText)
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // Shown from the start and hidden only by a presenter callback, so it stays visible while
        // a request is running.
        progressBar.visibility = View.VISIBLE
        // In landscape the axes and y-axis price scale are drawn without a border; in portrait the
        // axes are hidden.
        if (isLandscape) {
            graphView.axisVisibility = true
            graphView.axisBorderVisibility = false
            graphView.yAxisPriceScaleVisibility = true
        } else {
            graphView.axisVisibility = false
        }
        graphView.timeStripeVisibility = false
        graphView.previousPriceVisibility = true
        graphView.trackerValueVisibility = false
        graphView.setFullScreen(false)
        graphView.isColorGraph = true
        graphView.isTablet = Utils.isTablet(context!!)
        graphView.graphClickListener = graphOnClickListener
        graphView.graphTouchListener = graphTouchListener
        snapshotGraphPresenter = SnapshotGraphPresenter.getDefault()
        // The presenter is attached before the first request so that its callbacks can reach this
        // fragment.
        snapshotGraphPresenter.onTakeView(this)
        // The arguments must hold a Security under this key, as newInstance places it, or the !!
        // or the cast throws.
        security = arguments!!.getSerializable(SNAPSHOT_GRAPH_HEADER_ARG_SECURITY) as Security
        getGraphDetails(security)
    }

    fun getGraphDetails(security: Security) {
        // With an invalid idNotation nothing is requested, and the progress bar shown in
        // initGraphData stays visible.
        if(Utils.isValidValue(security.idNotation)){
            // Any running task is stopped before a new one starts, so at most one request is left
            // running.
            snapshotGraphPresenter.stopGraphDataTask()
            snapshotGraphPresenter.getGraphDetails(security.idNotation, timeLine)
        }
    }

    /**
     * This creates a separate fragment and does not check that args holds the Security key that
     * initGraphData reads.
     */
    fun getInstance(args: Bundle): SnapshotGraphFragment {
        val snapshotGraphFragment = SnapshotGraphFragment()
        snapshotGraphFragment.arguments = args
        return snapshotGraphFragment
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_graph, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGraphData(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timeLine = GraphType.INTRADAY
        snapshotGraphPresenter.onViewDestroyed()
    }

    /**
     * The exception is not shown. An error gives the same message as having no data but, unlike
     * onNoDataAvailable, does not redraw the graph.
     */
    override fun onError(e: MarketDataServiceException) {
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoDataAvailable() {
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_data_available)
        graphView.invalidate()
    }

    override fun onNoNetworkAvailable() {
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_internet_available)
    }

    override fun onPause() {
        super.onPause()
        // The data task is stopped on pause; a request still running at that point is made
        // again on resume.
        graphTaskStopped = progressBar.visibility == View.VISIBLE
        snapshotGraphPresenter.stopGraphDataTask()
    }

    override fun onResume() {
        super.onResume()
        if (graphTaskStopped) {
            graphTaskStopped = false
            getGraphDetails(security)
        }
    }

    override fun onRealTimeGraphDataAvailable(realTimeGraphData: RealTimeGraphDataResponse) {
        graphView.setHistoryData(realTimeGraphData)
    }

    /**
     * A null array hides the progress bar and text but draws nothing. An empty array (size 0) is
     * set with setDataSourceReady(false), and any other array with true.
     */
    override fun onSecurityGraphValueAvailable(securityGraphValue: Array<SecurityGraphValue>?) {
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.GONE
        securityGraphValue?.let {
            graphView.setArray(it)
            graphView.setDataSourceReady(it.size != 0)
            graphView.invalidate()
        }
    }

    /**
     * A new notation always starts again at the INTRADAY range, whatever range was chosen before.
     */
    fun reloadGraph(idNotation: String) {
        security.idNotation = idNotation
        updateGraph(GraphType.INTRADAY)
    }

    fun updateGraph(graphType: GraphType) {
        timeLine = graphType
        graphView.setTimeLine(timeLine)
        // The graph is marked not ready and the progress bar is shown until
        // onSecurityGraphValueAvailable delivers the new values. Unlike getGraphDetails, this path
        // does not check idNotation with isValidValue.
        graphView.setDataSourceReady(false)
        txtNoData.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        snapshotGraphPresenter.stopGraphDataTask()
        snapshotGraphPresenter.getGraphDetails(security.idNotation, graphType)
        graphView.invalidate()
    }

    companion object {

        /**
         * The same key is written by newInstance and read by initGraphData.
         */
        const val SNAPSHOT_GRAPH_HEADER_ARG_SECURITY = "arg::snapshot:graph::security"

        fun newInstance(security: Security): SnapshotGraphFragment {
            val snapshotGraphFragment = SnapshotGraphFragment()
            val args = Bundle()
            args.putSerializable(SNAPSHOT_GRAPH_HEADER_ARG_SECURITY, security)
            snapshotGraphFragment.arguments = args
            return snapshotGraphFragment
        }
    }
}
