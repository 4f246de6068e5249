/*
 * Shows the detail widgets of one security as child fragments inside a scroll view, and lets the
 * caller switch them to another notation. newInstance packs an order book style and a Security
 * into the arguments. onViewCreated attaches a new presenter, unpacks both values and builds the
 * widget list through SnapshotWidgetFactory. reloadSnapshotDetails may only run after
 * onViewCreated, because it reads the lateinit security and detailsWidgets. It then pushes the new
 * notation id into each widget of a known type.
 */
package com.melretix.cbmd.snapshot.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.SnapshotDetailsPresenter
import com.melretix.cbmd.snapshot.tab.details.SnapshotCompanyFiguresFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotLastTransactionsFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotOrderBookFragment
import com.melretix.cbmd.snapshot.tab.details.SnapshotScreenerFragment
import com.melretix.cbmd.snapshot.tab.details.factory.SnapshotWidgetFactory
import com.melretix.cbmd.snapshot.view.SnapshotDetailsView
import com.melretix.cbmd.widget.FragmentScrollView
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.md.R

class SnapshotDetails : AbstractBaseFragment(), SnapshotDetailsView {

    private val TAG: String = SnapshotDetails::class.java.simpleName

    private lateinit var presenter: SnapshotDetailsPresenter
    /**
     * Set once in showWidgets and reused by reloadSnapshotDetails to reach the same fragment
     * instances.
     */
    private lateinit var detailsWidgets: List<AbstractBaseFragment>
    private lateinit var security: Security
    private lateinit var orderBookStyle: SnapshotConfiguration.OrderBookStyle

    companion object {
        const val SNAPSHOT_DETAILS_ARG_ORDERBOOK_STYLE = "arg::orderBookStyle"
        const val SNAPSHOT_DETAILS_ARG_SECURITY_INFO = "arg::securityinfo"

        @JvmStatic
        fun newInstance(
            orderBookStyle: SnapshotConfiguration.OrderBookStyle,
            security: Security
        ): SnapshotDetails {
            val fragment = SnapshotDetails()
            val bundle = Bundle()
            // Both values go in as Serializable, so onViewCreated must read them back with the
            // same keys and cast them to the same types.
            bundle.putSerializable(SNAPSHOT_DETAILS_ARG_ORDERBOOK_STYLE, orderBookStyle)
            bundle.putSerializable(SNAPSHOT_DETAILS_ARG_SECURITY_INFO, security)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = SnapshotDetailsPresenter()
        presenter.onTakeView(this)
        // arguments!! throws if the fragment was built without newInstance, and the cast throws if
        // a key is missing, since null cannot be cast to a non-null type.
        orderBookStyle = arguments!!.getSerializable(SNAPSHOT_DETAILS_ARG_ORDERBOOK_STYLE) as SnapshotConfiguration.OrderBookStyle
        security = arguments!!.getSerializable(SNAPSHOT_DETAILS_ARG_SECURITY_INFO) as Security
        showWidgets(security)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showWidgets(data: Security) {
        // view is already set here because onViewCreated runs after onCreateView has returned the
        // layout. If the layout lacks the scroll view, the widgets are still built but never
        // added.
        val fragmentSV: FragmentScrollView? = view?.findViewById(R.id.fragmentScrollView)
        // The widgets get their own copy holding only the notation id and the ISIN
        val securities = Security()
        securities.idNotation = data.idNotation
        securities.isin = data.isin
        val securityTypeEnum = CCSecTypeEnum.SECURITY_TYPE_STOCK
        detailsWidgets = SnapshotWidgetFactory.getWidgets(securityTypeEnum, securities, orderBookStyle)
        fragmentSV?.addFragments(childFragmentManager, detailsWidgets)
    }

    fun reloadSnapshotDetails(idNotation: String) {
        // This updates only the fragment's own Security. The widgets hold the separate copy made
        // in showWidgets, so each one is told the new id explicitly below.
        security.idNotation = idNotation
        for (detailsWidget in detailsWidgets) {
            // Widgets of any type not matched here stay on the old notation.
            when (detailsWidget) {
                is SnapshotOrderBookFragment -> {
                    val snapshotOrderBookFragment = detailsWidget as SnapshotOrderBookFragment
                    snapshotOrderBookFragment.reloadOrderBook(idNotation)
                }
                is SnapshotScreenerFragment -> {
                    val snapshotScreener = detailsWidget as SnapshotScreenerFragment
                    snapshotScreener.reloadScreener(idNotation)
                }
                is SnapshotCompanyFiguresFragment -> {
                    val snapshotCompanyFiguresFragment = detailsWidget as SnapshotCompanyFiguresFragment
                    snapshotCompanyFiguresFragment.reloadCompanyFigures(idNotation)
                }
                is SnapshotLastTransactionsFragment -> {
                    val snapshotLastTransactionsFragment = detailsWidget as SnapshotLastTransactionsFragment
                    snapshotLastTransactionsFragment.reloadLastTransactions(idNotation)
                }
            }
        }
    }
}
