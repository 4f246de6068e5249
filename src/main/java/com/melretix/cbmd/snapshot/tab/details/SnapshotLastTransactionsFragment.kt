/*
 * Shows a table of a security's last transactions in a fragment that leaves the fetching to a
 * presenter and only switches visibility between a spinner, a table and an error text. The
 * security travels from newInstance through the arguments bundle into onViewCreated, where the
 * presenter is created from it and given this fragment as its view. A load is started on each
 * resume and stopped on each pause. reloadLastTransactions restarts it after changing the
 * notation. The presenter's result arrives as a list, an offline signal or an error.
 */
package com.melretix.cbmd.snapshot.tab.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.details.SnapshotLastTransactionsPresenter
import com.melretix.cbmd.snapshot.tab.details.adapter.SnapshotLastTransactionAdapter
import com.melretix.cbmd.snapshot.view.details.SnapshotLastTransactionsView
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.tableview.TableView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.md.R
import com.melretix.service.model.business.response.snapshot.LastTransactionBm
import kotlin.jvm.JvmStatic

class SnapshotLastTransactionsFragment : AbstractBaseFragment(), SnapshotLastTransactionsView {

    private lateinit var presenter: SnapshotLastTransactionsPresenter

    lateinit var loadingIndicator: ProgressBar
    lateinit var errorView: StateAwareTextView
    lateinit var tableView: TableView

    /**
     * Given to the presenter when it is created. reloadLastTransactions changes its idNotation
     * directly instead of swapping in a new Security.
     */
    lateinit var security: Security

    // Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_details_last_transaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The key must match the one written in newInstance. If arguments are missing, the !!
        // throws.
        security = arguments!!.getSerializable("security") as Security
        presenter = SnapshotLastTransactionsPresenter.getDefault(security)
        // Attaching here comes before onResume, where getData is first called.
        presenter.onTakeView(this)
    }


    override fun onResume() {
        super.onResume()
        // Paired with stopDataLoad in onPause, so a load only runs while the fragment is resumed.
        presenter.getData()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopDataLoad()
    }

    /**
     * Update last transactions for a new idNotation
     */
    fun reloadLastTransactions(idNotation: String) {
        security.idNotation = idNotation
        // The current load is stopped before a new one starts for the changed idNotation.
        presenter.stopDataLoad()
        presenter.getData()
    }

    // Private Methods

    private fun initViews(view: View) {
        loadingIndicator = view.findViewById<InspectableProgressBar>(R.id.obr_snapshot_last_transactions_view_progress_bar)
        // Visible from the start, so the spinner shows until the first callback arrives.
        loadingIndicator.visibility = VISIBLE
        errorView = view.findViewById(R.id.obr_snapshot_last_transactions_view_no_data_text)
        tableView = view.findViewById(R.id.obr_snapshot_last_transactions_table_view)
    }


    override fun getPresenter(): Presenter<*>? = presenter

    override fun onDataAvailable(lastTransactionsList: List<LastTransactionBm>) {
        // The list goes straight into a new adapter each time. An empty list still shows the
        // table, not the error text. activity!! throws if the fragment has no activity at that
        // point.
        tableView.setAdapter(SnapshotLastTransactionAdapter(activity!!.baseContext, lastTransactionsList))
        tableView.visibility = VISIBLE
        loadingIndicator.visibility = GONE
        errorView.visibility = GONE
    }

    override fun onNoInternet() {
        tableView.visibility = GONE
        loadingIndicator.visibility = GONE
        errorView.visibility = VISIBLE
        errorView.text = getString(R.string.obr_generic_message_no_internet_available)
    }

    /**
     * Ignores the exception and shows the no-data message for any failure.
     */
    override fun onError(exception: MarketDataServiceException?) {
        tableView.visibility = GONE
        loadingIndicator.visibility = GONE
        errorView.visibility = VISIBLE
        errorView.text = getString(R.string.obr_generic_message_no_data_available)
    }

    companion object {
        /**
         * Puts the security into the arguments under "security", where onViewCreated expects it.
         */
        @JvmStatic
        fun newInstance(security: Security): SnapshotLastTransactionsFragment {
            val fragment = SnapshotLastTransactionsFragment()

            val bundle = Bundle().apply {
                putSerializable("security", security)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
