/*
 * Shows a security's order book as two tables, buy and sell, inside one layout whose orientation
 * follows the configured style. newInstance stores the security and style in the arguments bundle,
 * and onViewCreated reads them back, binds the views, attaches the presenter and asks for details
 * only when the id notation passes Utils.isValidValue. The presenter then answers through the view
 * callbacks. Data fills the table adapters, while an error, no data or no network hides the tables
 * and shows a message. The lateinit fields are set only in onViewCreated, so the callbacks and
 * reloadOrderBook fail if they run earlier.
 */
package com.melretix.cbmd.snapshot.tab.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.details.SnapshotOrderBookPresenter
import com.melretix.cbmd.snapshot.tab.details.adapter.OrderBookAdapter
import com.melretix.cbmd.snapshot.view.details.SnapshotOrderBookView
import com.melretix.cbmd.snapshot.viewmodel.OrderBookVm
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.tableview.TableView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R
import com.melretix.service.utils.Utils
import kotlin.jvm.JvmStatic

/**
 * This view visualizes a table view with current order book information.
 */

class SnapshotOrderBookFragment : AbstractBaseFragment(), SnapshotOrderBookView {
    lateinit var security: Security
    lateinit var orderBookStyle: SnapshotConfiguration.OrderBookStyle
    lateinit var snapshotOrderBookPresenter: SnapshotOrderBookPresenter
    lateinit var tableViewBuy: TableView
    lateinit var tableViewSell: TableView
    lateinit var txtNoData: StateAwareTextView
    lateinit var progressBar: ProgressBar
    lateinit var tableViewLayout: InspectableLinearLayout

    /**
     * Get order book details via presenter.
     */
    private fun getOrderBookDetails(idNotation: String) {
        snapshotOrderBookPresenter.getOrderBookDetails(idNotation)
    }

    /**
     * Initialize views on initial state.
     */
    private fun initOrderBookDetails(view: View) {
        tableViewLayout = view.findViewById(R.id.tableViewLayout)
        tableViewBuy = view.findViewById(R.id.tableViewBuy)
        tableViewSell = view.findViewById(R.id.tableViewSell)
        txtNoData = view.findViewById(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)

        // The spinner starts visible and is hidden only by one of the presenter callbacks below.
        progressBar.visibility = View.VISIBLE

        // Enum constants are singletons, so identity comparison works here, and every style other
        // than HORIZONTAL gives a vertical layout.
        if (orderBookStyle === SnapshotConfiguration.OrderBookStyle.HORIZONTAL) {
            tableViewLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            tableViewLayout.orientation = LinearLayout.VERTICAL
        }

        // The presenter is attached before onViewCreated sends the first request, and getPresenter
        // returns this same instance.
        snapshotOrderBookPresenter = SnapshotOrderBookPresenter.getDefault()
        snapshotOrderBookPresenter.onTakeView(this)
    }

    override fun getPresenter(): Presenter<*>? {
        return snapshotOrderBookPresenter
    }

    /**
     * Inflate layout for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_details_order_book, container, false)
    }

    /**
     * The exception is not inspected, and the user sees the same text as for no data.
     */
    override fun onError(e: MarketDataServiceException) {
        tableViewLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoDataAvailable() {
        tableViewLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoNetworkAvailable() {
        tableViewLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.VISIBLE
        txtNoData.text = getString(R.string.obr_generic_message_no_internet_available)
    }

    override fun onOrderBookDetailsAvailable(
        orderBookBuyList: List<OrderBookVm>?,
        orderBookSellList: List<OrderBookVm>?
    ) {
        // Each list is handled on its own, so a null list leaves that table's earlier adapter in
        // place. Only a non-null buy list makes the layout visible. For example, after onError hid
        // it, a call with only a sell list still leaves the tables hidden.
        if (orderBookBuyList != null) {
            tableViewLayout.visibility = View.VISIBLE
            // The boolean selects the side, true for buy and false for sell. The call to context!!
            // throws if the fragment is detached when the callback arrives.
            val adapter =
                OrderBookAdapter(context!!, orderBookBuyList, true, orderBookStyle)
            tableViewBuy.setAdapter(adapter)
        }
        if (orderBookSellList != null) {
            val adapter = OrderBookAdapter(
                context!!,
                orderBookSellList,
                false,
                orderBookStyle
            )
            tableViewSell.setAdapter(adapter)
        }

        // The spinner and the message are hidden even when both lists are null.
        progressBar.visibility = View.GONE
        txtNoData.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These reads expect the bundle built by newInstance. Missing arguments throw a
        // NullPointerException, and a value of another type throws a ClassCastException.
        security = arguments!!.getSerializable(
            SNAPSHOT_ORDER_BOOK_ARGS_SECURITY
        ) as Security
        orderBookStyle = arguments!!.getSerializable(
            SNAPSHOT_ORDER_BOOK_ARGS_ORDER_BOOK_STYLE
        ) as SnapshotConfiguration.OrderBookStyle

        initOrderBookDetails(view)

        val idNotation = security.idNotation
        // With an invalid id notation no request is sent, so the spinner stays visible.
        if (Utils.isValidValue(idNotation)) {
            getOrderBookDetails(idNotation)
        }
    }

    /**
     * Reload the order book with the new id notation.
     *
     * @param idNotation The new id notation.
     */
    fun reloadOrderBook(idNotation: String) {
        // The stored security is updated so that it matches the notation that was last loaded.
        // Unlike onViewCreated, this path calls loadOrderBook and skips the validity check.
        security.idNotation = idNotation
        snapshotOrderBookPresenter.loadOrderBook(idNotation)
    }

    companion object {

        /**
         * These keys link newInstance to the reads in onViewCreated, so both sides must use the
         * same constant.
         */
        const val SNAPSHOT_ORDER_BOOK_ARGS_SECURITY = "arg::security"
        const val SNAPSHOT_ORDER_BOOK_ARGS_ORDER_BOOK_STYLE = "arg::orderBookStyle"

        /**
         * Create a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(
            security: Security,
            orderBookStyle: SnapshotConfiguration.OrderBookStyle
        ): SnapshotOrderBookFragment {
            val args = Bundle()
            args.putSerializable(SNAPSHOT_ORDER_BOOK_ARGS_SECURITY, security)
            args.putSerializable(SNAPSHOT_ORDER_BOOK_ARGS_ORDER_BOOK_STYLE, orderBookStyle)
            val fragment = SnapshotOrderBookFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
