/*
 * Shows a security's details as two key/value tables side by side, loaded through a presenter. The
 * security arrives serialized in the arguments Bundle. onViewCreated binds the views and attaches
 * the presenter, then onActivityCreated reads the security and requests details for its idNotation
 * and the current time line. The presenter answers through the SecurityDetailsView callbacks,
 * which switch between the tables, the progress bar and a message text. The host can later call
 * updateSecurityDetails or reloadSecurityDetails, and onDestroyView detaches the presenter.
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
import com.melretix.cbmd.snapshot.presenter.overview.SecurityDetailsPresenter
import com.melretix.cbmd.snapshot.tab.overview.adapter.SecurityDetailsAdapter
import com.melretix.cbmd.snapshot.view.overview.SecurityDetailsView
import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cbmd.widget.tableview.TableView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.md.R

class SecurityDetailsTableFragment : AbstractBaseFragment(), SecurityDetailsView {

    private val TAG = SecurityDetailsTableFragment::class.java.simpleName

    lateinit var security: Security

    /**
     * Last graph type requested. It starts at INTRADAY and is set back to INTRADAY in
     * onDestroyView.
     */
    private var timeLine = GraphType.INTRADAY

    /**
     * Notation sent with every presenter request. It is set in onActivityCreated and replaced in
     * reloadSecurityDetails.
     */
    private var idNotation: String = ""

    lateinit var securityDetailsPresenter: SecurityDetailsPresenter

    lateinit var tableViewLeft: TableView
    lateinit var tableViewRight: TableView
    lateinit var txtNoData: StateAwareTextView
    lateinit var progressBar: ProgressBar

    companion object {

        const val SNAPSHOT_SECURITY_DETAILS_TABLE_ARG_SECURITY = "arg::security:details:table:security"

        /**
         * The Security must be Serializable, and it is stored under the key that onActivityCreated
         * reads back.
         */
        fun newInstance(security: Security): SecurityDetailsTableFragment {
            val securityDetailsTableFragment = SecurityDetailsTableFragment()
            val arguments = Bundle().apply {
                putSerializable(SNAPSHOT_SECURITY_DETAILS_TABLE_ARG_SECURITY, security)
            }
            securityDetailsTableFragment.arguments = arguments

            return securityDetailsTableFragment
        }
    }

    /**
     * The view is asserted non-null with !!. The progress bar stays visible until a presenter
     * callback hides it. The presenter is attached here, so it exists before onActivityCreated,
     * which runs after onViewCreated, calls getSecurityDetails.
     */
    private fun initSecurityDetails(view: View?) {
        with(view) {
            tableViewLeft = this!!.findViewById(R.id.tableViewLeft)
            tableViewRight = this.findViewById(R.id.tableViewRight)
            txtNoData = this.findViewById(R.id.errorText)
            progressBar = this.findViewById(R.id.progressBar)
            progressBar.visibility = View.VISIBLE

            securityDetailsPresenter = SecurityDetailsPresenter.getDefault()

            securityDetailsPresenter.onTakeView(this@SecurityDetailsTableFragment)
        }
    }


    /**
     * Unlike newInstance, this takes a ready-made Bundle. The Bundle must hold a Security under
     * SNAPSHOT_SECURITY_DETAILS_TABLE_ARG_SECURITY, or the !! and cast in onActivityCreated throw.
     */
    fun getInstance(args: Bundle): SecurityDetailsTableFragment {
        val overviewScreen = SecurityDetailsTableFragment()
        overviewScreen.arguments = args
        return overviewScreen
    }


    override fun getPresenter(): Presenter<*>? {
        return securityDetailsPresenter
    }

    /**
     * Each non-null list gets its own adapter. A null list leaves that table's earlier adapter in
     * place, yet both tables are still made visible. context!! throws if the fragment is detached
     * when this runs.
     */
    override fun onSecurityDetailsListsAvailable(securityDetailsListLeft: List<KeyValue>?, securityDetailsListRight: List<KeyValue>?) {
        securityDetailsListLeft?.let{
            val securityDetailsAdapter = SecurityDetailsAdapter(context!!, securityDetailsListLeft)
            tableViewLeft.setAdapter(securityDetailsAdapter)
        }
        securityDetailsListRight?.let {
            val securityDetailsAdapter = SecurityDetailsAdapter(context!!, securityDetailsListRight)
            tableViewRight.setAdapter(securityDetailsAdapter)
        }
        with(tableViewLeft) {visibility = View.VISIBLE}
        with(tableViewRight) {visibility = View.VISIBLE}
        with(progressBar) {visibility = View.GONE}
        with(txtNoData) {visibility = View.GONE}
    }

    /**
     * The exception is not inspected, and the text shown is the same one onNoDataAvailable uses.
     */
    override fun onError(e: MarketDataServiceException) {
        with(tableViewLeft) {visibility = View.GONE}
        with(tableViewRight) {visibility = View.GONE}
        with(progressBar) {visibility = View.GONE}
        with(txtNoData) {
            visibility = View.VISIBLE
            text = getString(R.string.obr_generic_message_no_data_available)
        }
    }

    /**
     * This hides both tables and the progress bar, just as onError does, but shows the no-internet
     * text instead.
     */
    override fun onNoNetworkAvailable() {
        with(tableViewLeft) {visibility = View.GONE}
        with(tableViewRight) {visibility = View.GONE}
        with(progressBar) {visibility = View.GONE}
        with(txtNoData) {
            visibility = View.VISIBLE
            text = getString(R.string.obr_generic_message_no_internet_available)
        }
    }

    override fun onNoDataAvailable() {
        with(tableViewLeft) {visibility = View.GONE}
        with(tableViewRight) {visibility = View.GONE}
        with(progressBar) {visibility = View.GONE}
        with(txtNoData) {
            visibility = View.VISIBLE
            text = getString(R.string.obr_generic_message_no_data_available)
        }
    }

    /**
     * The idNotation read here is used by updateSecurityDetails until reloadSecurityDetails replaces it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument fails at the !!, and a value of another type fails at the cast.
        security = arguments!!.getSerializable(SNAPSHOT_SECURITY_DETAILS_TABLE_ARG_SECURITY) as Security
        idNotation = security.idNotation
        securityDetailsPresenter.getSecurityDetails(idNotation, timeLine)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_security_details, container, false)
    }

    /**
     * The presenter is detached after the base class tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        securityDetailsPresenter.onViewDestroyed()
        timeLine = GraphType.INTRADAY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSecurityDetails(view)
    }

    /**
     * Both security.idNotation and the idNotation field are changed here, so later time line
     * updates use the new notation.
     */
    fun reloadSecurityDetails(idNotation : String){
        this.security.idNotation = idNotation
        this.idNotation = idNotation
        securityDetailsPresenter.reloadSecurityDetails(idNotation)
    }

    /**
     * The message is hidden and the progress bar shown, but the tables keep their current content
     * and visibility until a callback arrives. timeLine is recorded only after the request is
     * issued.
     */
    fun updateSecurityDetails(graphType: GraphType) {
        with(txtNoData){visibility = View.GONE}
        with(progressBar){visibility = View.VISIBLE}
        securityDetailsPresenter.getSecurityDetails(idNotation, graphType)
        timeLine = graphType
    }
}
