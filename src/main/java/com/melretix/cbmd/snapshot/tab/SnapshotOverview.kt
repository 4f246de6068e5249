/*
 * Shows the overview tab for one security: it reads the Security from its arguments, asks the
 * presenter for its info, and fills its layout with header, graph, period selector, order info and
 * details child fragments, reusing any already registered under their tag. The init order matters
 * because listeners are chained: header setup builds the graph click listener the graph receives,
 * and graph setup builds the period listener the period selector receives. The presenter answers
 * through onDataAvailable, which shows or hides the order and alert buttons. While resumed, an
 * orientation listener locks the activity to landscape and opens a full-screen graph dialog, then
 * returns to portrait and dismisses it.
 */
package com.melretix.cbmd.snapshot.tab

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.exchangeselector.listener.LoadExchangeSelectorDialogListener
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.SnapshotWidget
import com.melretix.cbmd.snapshot.listener.LoadOrderBookListener
import com.melretix.cbmd.snapshot.models.SnapshotAlertAndOrderButtonsVm
import com.melretix.cbmd.snapshot.presenter.SnapshotOverviewPresenter
import com.melretix.cbmd.snapshot.tab.overview.SecurityDetailsTableFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotGraphFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotHeaderFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotLandscapeGraphViewFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotOrderInfoFragment
import com.melretix.cbmd.snapshot.tab.overview.SnapshotPeriodSelectorFragment
import com.melretix.cbmd.snapshot.view.SnapshotOverviewView
import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableScrollView
import com.melretix.md.R
import android.widget.Button

// Session 27: the views of obr_fragment_snapshot_overview, read by id (they were kotlinx synthetic accessors).
private val SnapshotOverview.layoutBottomButtons: View? get() = view?.findViewById(R.id.layoutBottomButtons)
/**
 * btnOrder and btnCreateAlert use view!!, so reading them before the view exists or after it is
 * destroyed throws, while layoutBottomButtons just yields null.
 */
private val SnapshotOverview.btnOrder: Button get() = view!!.findViewById(R.id.btnOrder)
private val SnapshotOverview.btnCreateAlert: Button get() = view!!.findViewById(R.id.btnCreateAlert)

/**
 * Acts as the view that SnapshotOverviewPresenter reports to through onDataAvailable, onError and
 * onNoInternet.
 */
class SnapshotOverview : AbstractBaseFragment(), SnapshotOverviewView {

    // Created in onViewCreated; because it is lateinit, getPresenter throws if called earlier.
    private lateinit var presenter: SnapshotOverviewPresenter
    // Read from the arguments in onActivityCreated; reloadSnapshotOverview changes its idNotation
    // in place, so the order button later navigates with the new notation.
    private lateinit var security: Security
    private var snapshotGraphFragment: SnapshotGraphFragment? = null
    private var snapshotHeaderFragment: SnapshotHeaderFragment? = null
    private var orderInfoFragment: SnapshotOrderInfoFragment? = null
    private var securityDetailsFragment: SecurityDetailsTableFragment? = null
    private var landscapeGraphFragment: SnapshotLandscapeGraphViewFragment? = null
    // Must be set through setSnapshotTabListener before onActivityCreated builds a new order info
    // fragment, or reading this lateinit throws.
    private lateinit var snapshotTabListener: SnapshotWidget.SnapshotTabListener
    // Read only while a new header fragment is being created, so assigning it later has no effect
    // on that header.
    var loadExchangeSelectorDialogListener: LoadExchangeSelectorDialogListener? = null
    var loadOrderBookListener: LoadOrderBookListener? = null
    // Built in initHeaderFragment and passed to the graph fragment in initGraphFragment; stays
    // null when the header was found by tag rather than created.
    private var graphOnClickListener: GraphView.GraphClickListener? = null
    // Built in initGraphFragment and handed to the period selector, so it stays null when the
    // graph fragment was found by tag.
    private var periodSelectorListener: SnapshotPeriodSelectorFragment.PeriodSelectorListener? = null
    // Records which orientation this fragment last requested, which decides whether the listener
    // looks for a landscape or a portrait tilt.
    private var isPortrait = true
    // Kept so onPause can disable it; stays null when the device cannot detect orientation.
    private var activeOrientationListener: OrientationEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_overview, container, false)
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is created and given this view before super.onViewCreated, so getPresenter
        // returns an initialized presenter while the base class runs.
        presenter = SnapshotOverviewPresenter.default()
        presenter.onTakeView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was built without newInstance, since arguments would be null or
        // lack the key.
        security = arguments!!.getSerializable(SNAPSHOT_OVERVIEW_ARG_SECURITY) as Security
        presenter.requestSecurityInfo(security.idNotation)

        // Header must come before graph, and graph before period selector, because each later step
        // reads a listener field set by the earlier one.
        initHeaderFragment()
        initGraphFragment()
        initPeriodSelectorFragment()
        initOrderInfoFragment()
        initSecurityDetailsFragment()

    }

    override fun onDataAvailable(buttonsVm: SnapshotAlertAndOrderButtonsVm) {
        // The container is shown when either button is; for example orderButtonVisible true and
        // alertButtonVisible false leaves the container and btnOrder visible and btnCreateAlert
        // gone.
        layoutBottomButtons?.visibility = if (buttonsVm.orderButtonVisible || buttonsVm.alertButtonVisible) View.VISIBLE else View.GONE
        btnOrder.visibility =
            if (buttonsVm.orderButtonVisible) View.VISIBLE else View.GONE
        btnCreateAlert.visibility =
            if (buttonsVm.alertButtonVisible) View.VISIBLE else View.GONE

        // Runs on each data delivery; setOnClickListener replaces the previous listener, so
        // repeated calls do not stack handlers.
        initOrderAndAlertButtonListeners()
    }

    override fun onError(exception: MarketDataServiceException?) {
    }

    override fun onNoInternet() {
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Redraws the inline graph for its current time line after a configuration change such as
        // rotation.
        snapshotGraphFragment?.let {
            it.updateGraph(it.timeLine)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new listener is created and enabled on every resume and is disabled again in onPause.
        val orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat, which must not
                // trigger a switch.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }

                // Only the tab that is resumed and visible to the user may rotate the activity.
                if(isResumed && userVisibleHint) {
                    if (isPortrait) {
                        // Landscape is entered within 20 degrees of 90 or 270, portrait again only
                        // within 20 degrees of 0, so tilts in between change nothing; for example
                        // 100 requests reverse landscape, 280 landscape, and 200 is ignored.
                        if (orientation in 70..110 || orientation in 250..290) {
                            isPortrait = false
                            activity?.requestedOrientation =
                                if (orientation in 70..110) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            val handler = Handler(Looper.getMainLooper())
                            // The full-screen graph dialog opens in the same callback that locks
                            // the activity to landscape.
                            initLandscapeGraphFragment()
                        }
                    } else if (orientation in 0..20 || orientation in 341..359) {
                        isPortrait = true
                        // Sensor portrait lets the activity follow either upright direction
                        // instead of staying fixed.
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        val handler = Handler(Looper.getMainLooper())
                        landscapeGraphFragment?.dismiss()
                    }
                }
            }

        }
        // Without an orientation sensor no listener is enabled, so the automatic landscape switch
        // never happens.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
            activeOrientationListener = orientationEventListener
        }
    }

    override fun onPause() {
        // Disabled before super.onPause so no orientation callback runs while paused; clearing the
        // field lets onResume install a fresh listener.
        activeOrientationListener?.disable()
        activeOrientationListener = null
        super.onPause()
    }

    // Requires onActivityCreated to have run, because security is lateinit; child fragments not
    // yet created are skipped by the safe calls.
    fun reloadSnapshotOverview(idNotation: String) {
        security.idNotation = idNotation
        presenter.requestSecurityInfo(idNotation)
        // The buttons stay hidden until the presenter delivers the new notation's data through
        // onDataAvailable.
        layoutBottomButtons?.visibility = View.GONE
        snapshotHeaderFragment?.reloadHeader(idNotation)
        snapshotGraphFragment?.reloadGraph(idNotation)
        orderInfoFragment?.reloadOrderInfo(idNotation)
        securityDetailsFragment?.reloadSecurityDetails(idNotation)
    }

    fun setSnapshotTabListener(snapshotTabListener: SnapshotWidget.SnapshotTabListener) {
        this.snapshotTabListener = snapshotTabListener
    }

    private fun initHeaderFragment() {
        // Looking the child up by tag first reuses an instance the child manager restored, instead
        // of adding a duplicate.
        snapshotHeaderFragment =
            childFragmentManager.findFragmentByTag(SnapshotHeaderFragmentTAG) as SnapshotHeaderFragment?
        if (snapshotHeaderFragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            snapshotHeaderFragment = SnapshotHeaderFragment.newInstance(security)
            snapshotHeaderFragment?.let {
                it.loadExchangeSelectorDialogListener = loadExchangeSelectorDialogListener
                // The click handler reads snapshotHeaderFragment when the click happens and passes
                // the tapped point's price, performance and date to the header.
                graphOnClickListener = object : GraphView.GraphClickListener {
                    override fun onClick(
                        price: String?,
                        perfPercent: String,
                        perfPrice: String,
                        date: String
                    ) {
                        snapshotHeaderFragment?.updateHeaderDetails(
                            price,
                            perfPercent,
                            perfPrice,
                            date
                        )
                    }
                }
            }
            transaction.add(
                R.id.snapshotOverviewHeaderContainer,
                snapshotHeaderFragment!!,
                SnapshotHeaderFragmentTAG
            )
            // commit is asynchronous, so the child is attached only when the manager runs the
            // transaction.
            transaction.commit()
        }
    }

    private fun initOrderInfoFragment() {
        orderInfoFragment =
            childFragmentManager.findFragmentByTag(SnapshotOrderInfoFragmentTAG) as SnapshotOrderInfoFragment?
        if (orderInfoFragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            orderInfoFragment = SnapshotOrderInfoFragment.newInstance(security)
            orderInfoFragment?.let {
                // The order info fragment receives the tab listener, which is why
                // snapshotTabListener must be set first.
                it.setSnapshotTabListener(snapshotTabListener)
            }
            transaction?.add(
                R.id.orderInfoContainer,
                orderInfoFragment!!,
                SnapshotOrderInfoFragmentTAG
            )
            transaction.commit()
        }
    }

    private fun initSecurityDetailsFragment() {
        securityDetailsFragment =
            childFragmentManager.findFragmentByTag(SnapshotSecurityDetailsFragmentTAG) as SecurityDetailsTableFragment?
        if (securityDetailsFragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            securityDetailsFragment = SecurityDetailsTableFragment.newInstance(security)
            transaction?.add(
                R.id.securityDetailsTableContainer,
                securityDetailsFragment!!,
                SnapshotSecurityDetailsFragmentTAG
            )
            transaction.commit()
        }
    }

    private fun initGraphFragment() {
        snapshotGraphFragment =
            childFragmentManager.findFragmentByTag(SnapshotGraphViewFragmentTAG) as SnapshotGraphFragment?
        if (snapshotGraphFragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            snapshotGraphFragment = SnapshotGraphFragment.newInstance(security)
            snapshotGraphFragment?.let {
                // Marks this instance as the inline portrait graph, separate from the landscape
                // dialog.
                it.isLandscape = false
                it.graphOnClickListener = graphOnClickListener
                periodSelectorListener = object : SnapshotPeriodSelectorFragment.PeriodSelectorListener {
                    override fun onFullScreenSelected() {
                        initLandscapeGraphFragment()
                    }

                    // A null period is ignored; otherwise graph, header date and details all
                    // switch to it, and header and details are found by tag at call time, so
                    // restored instances are reached as well.
                    override fun onTabChanged(periodValue: GraphType?) {
                        periodValue?.let {
                            snapshotGraphFragment?.let { fragment -> fragment.updateGraph(it) }
                            val headerFragment =
                                childFragmentManager?.findFragmentByTag(
                                    SnapshotHeaderFragmentTAG
                                )
                            headerFragment?.let { (it as SnapshotHeaderFragment).updateDateTime(periodValue) }

                            val securityDetails =
                                childFragmentManager?.findFragmentByTag(
                                    SnapshotSecurityDetailsFragmentTAG
                                )
                            securityDetails?.let { (it as SecurityDetailsTableFragment).updateSecurityDetails(periodValue) }
                        }
                    }

                }
                // While a finger is down on the graph, the scroll view is told not to intercept
                // touches, so drags go to the graph; lifting the finger hands scrolling back.
                it.graphTouchListener = (object : GraphView.GraphTouchListener {
                    override fun onTouchDown() {
                        view!!.findViewById<InspectableScrollView>(R.id.snapshotOverviewScrollView)
                            .requestDisallowInterceptTouchEvent(true)
                    }

                    override fun onTouchUp() {
                        view!!.findViewById<InspectableScrollView>(R.id.snapshotOverviewScrollView)
                            .requestDisallowInterceptTouchEvent(false)
                    }
                })
            }
            transaction.add(
                R.id.snapshotOverviewGraphViewContainer,
                snapshotGraphFragment!!,
                SnapshotGraphViewFragmentTAG
            )
            transaction.commit()
        }
    }

    private fun initPeriodSelectorFragment() {
        var periodSelectorFragment =
            childFragmentManager.findFragmentByTag(SnapshotPeriodSelectorFragmentTAG) as SnapshotPeriodSelectorFragment?
        if (periodSelectorFragment == null) {
            periodSelectorFragment = SnapshotPeriodSelectorFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction?.add(
                R.id.snapshotOverviewPeriodSelectorContainer,
                periodSelectorFragment!!,
                SnapshotPeriodSelectorFragmentTAG
            )
            // Set after add but before commit, so the fragment already has them when it is
            // attached.
            periodSelectorFragment.showMaximiseButton = true
            // Receives the listener built in initGraphFragment, which is why the graph must be set
            // up first.
            periodSelectorFragment.periodSelectorListener = periodSelectorListener
            transaction.commit()
        }
    }

    private fun initOrderAndAlertButtonListeners() {
        btnCreateAlert.setOnClickListener {
        }

        btnOrder.setOnClickListener {
            // Navigation uses the current security, including any idNotation changed by
            // reloadSnapshotOverview.
            loadOrderBookListener?.apply {
                navigateToOrderBook(security)
            }
        }
    }

    private fun initLandscapeGraphFragment() {
        // Uses the parent fragment manager rather than childFragmentManager, and throws if this
        // fragment is not attached.
        var fragmentManager = this.fragmentManager!!
        landscapeGraphFragment =
                fragmentManager.findFragmentByTag(SnapshotLandscapeGraphViewFragmentTAG) as SnapshotLandscapeGraphViewFragment?
                        ?: run {
                            val transaction = fragmentManager.beginTransaction()
                            landscapeGraphFragment =
                                    SnapshotLandscapeGraphViewFragment.newInstance(security)
                            landscapeGraphFragment?.isLandscape = false
                            landscapeGraphFragment?.setStyle(DialogFragment.STYLE_NORMAL, R.style.HBSnapshotLandscapeGraphDialog)
                            landscapeGraphFragment?.show(transaction, SnapshotLandscapeGraphViewFragmentTAG)
                            landscapeGraphFragment
                        }
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the Security and onActivityCreated reads it
         * back.
         */
        private const val SNAPSHOT_OVERVIEW_ARG_SECURITY = "arg::security"
        /**
         * These tags both register and find the children; the landscape tag is looked up in the
         * parent fragment manager, the rest in childFragmentManager.
         */
        const val SnapshotLandscapeGraphViewFragmentTAG = "SnapshotLandscapeGraphViewFragment"
        const val SnapshotGraphViewFragmentTAG = "SnapshotGraphViewFragment"
        const val SnapshotHeaderFragmentTAG = "SnapshotHeaderFragment"
        const val SnapshotOrderInfoFragmentTAG = "SnapshotOrderInfoFragment"
        const val SnapshotPeriodSelectorFragmentTAG = "SnapshotPeriodSelectorFragment"
        const val SnapshotSecurityDetailsFragmentTAG = "SecurityDetailsTableFragment"

        /**
         * Putting the Security in the arguments bundle lets it be read back in onActivityCreated,
         * including when the fragment is recreated.
         */
        fun newInstance(security: Security): SnapshotOverview {
            val tab = SnapshotOverview()
            val bundle = Bundle()
            bundle.putSerializable(SNAPSHOT_OVERVIEW_ARG_SECURITY, security)
            tab.arguments = bundle
            return tab
        }
    }
}
