/*
 * Shows a card with a table of trading-central rows for one security, loaded through a presenter.
 * newInstance stores the Security in the fragment arguments, and onViewCreated binds the views and
 * shows the progress bar. Only when the security's isin passes Utils.isValidValue does it create
 * the presenter, attach itself as the view and request data. The presenter then answers through
 * one of the view callbacks. A non-empty list fills the table and hides the progress and message
 * views, while empty data, no network or an error hide the table and progress bar and show a
 * message.
 */
package com.melretix.cbmd.snapshot.tab.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.details.SnapshotTradingCentralPresenter
import com.melretix.cbmd.snapshot.tab.overview.adapter.TradingCentralAdapter
import com.melretix.cbmd.snapshot.view.details.SnapshotTradingCentralView
import com.melretix.cbmd.snapshot.viewmodel.TradingCentralVM
import com.melretix.cbmd.widget.NamedCardView
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.tableview.TableView
import com.melretix.md.R
import com.melretix.service.utils.Utils
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

class SnapshotTradingCentralFragment : AbstractBaseFragment(), SnapshotTradingCentralView {

    lateinit var tradingCentralCard: NamedCardView
    lateinit var tradingCentralTableView: TableView
    lateinit var progressBar: ProgressBar
    lateinit var txtNoData: StateAwareTextView
    /**
     * Assigned only in onViewCreated, and only for a valid isin, so getPresenter can read it only
     * after that point.
     */
    lateinit var snapshotTradingCentralPresenter: SnapshotTradingCentralPresenter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.obr_fragment_snapshot_details_trading_central,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before the presenter is attached, because every callback writes to these
        // lateinit fields.
        initTradingCentralDetails(view)

        // Arguments are expected to come from newInstance; the !! throws if the fragment was
        // created without them.
        arguments!!.let { bundle ->
            val security: Security = bundle.getSerializable(SNAPSHOT_TRADING_CENTRAL_ARG_SECURITY) as Security
            // With an invalid isin no request is made, so the progress bar set visible in
            // initTradingCentralDetails stays on screen.
            if (Utils.isValidValue(security.isin)) {
                snapshotTradingCentralPresenter = SnapshotTradingCentralPresenter.getDefault(security)
                snapshotTradingCentralPresenter.onTakeView(this)
                snapshotTradingCentralPresenter.requestTradingCentralData()
            }
        }
    }

    override fun getPresenter(): Presenter<*>? {
        return snapshotTradingCentralPresenter
    }

    private fun initTradingCentralDetails(view: View) {
        tradingCentralCard = view.findViewById(R.id.tradingCentralCard)
        tradingCentralTableView = view.findViewById(R.id.tradingCentralTableView)
        // Column 0 is allowed to shrink when the row is wider than the table.
        tradingCentralTableView.setColumnShrinkable(0,true)
        txtNoData = view.findViewById(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)
        progressBar.setVisibility(View.VISIBLE)
    }


    override fun onTradingCentralDetailsLoaded(tradingCentralVM: TradingCentralVM) {
        // orEmpty maps a null list to an empty one, so null and empty both take the no-data
        // branch.
        val tradingCentralList = tradingCentralVM.tradingCentralList.orEmpty()
        if (tradingCentralList.isNotEmpty()) {
            val adapter = TradingCentralAdapter(context!!, tradingCentralVM.tradingCentralList)
            tradingCentralTableView.setAdapter(adapter)

            // A null date string leaves the card's secondary title unchanged.
            tradingCentralVM.dateTimeString?.let {
                tradingCentralCard.setSecondaryTitle(it)
            }

            progressBar.setVisibility(View.GONE)
            txtNoData.setVisibility(View.GONE)
        } else {
            onNoDataAvailable()
        }
    }

    override fun onNoDataAvailable() {
        tradingCentralTableView.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        txtNoData.setVisibility(View.VISIBLE)
        txtNoData.setText(getString(R.string.obr_generic_message_no_data_available))
    }

    override fun onNoNetworkAvailable() {
        tradingCentralTableView.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        txtNoData.setVisibility(View.VISIBLE)
        txtNoData.setText(getString(R.string.obr_generic_message_no_internet_available))
    }

    /**
     * The exception is not read; an error shows the same no-data message as an empty result.
     */
    override fun onError(e: MarketDataServiceException?) {
        tradingCentralTableView.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        txtNoData.setVisibility(View.VISIBLE)
        txtNoData.setText(getString(R.string.obr_generic_message_no_data_available))
    }

    companion object {

        @JvmStatic
        fun newInstance(security: Security): SnapshotTradingCentralFragment {
            val args = Bundle().apply {
                putSerializable(SNAPSHOT_TRADING_CENTRAL_ARG_SECURITY, security)
            }
            val fragment = SnapshotTradingCentralFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The same key is used for writing in newInstance and reading in onViewCreated.
         */
        const val SNAPSHOT_TRADING_CENTRAL_ARG_SECURITY : String = "arg::security"
    }
}
