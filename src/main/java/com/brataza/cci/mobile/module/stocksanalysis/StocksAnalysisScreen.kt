/*
 * Hosts three tabs (chart analysis, broker recos and screener) behind a horizontal paging header,
 * with one child fragment shown at a time. onViewCreated builds the header and shows the tab held
 * in currentTab. A header tap turns its position into a PagerTab and ignores repeat taps. It then
 * swaps the fragment, restyles the header and records the new tab. The click listener and
 * updateInstrumentHeaderView share currentTab and previousTab. The order of the header titles must
 * match the PagerTab intValues. Each tab shown also sends an analytics action.
 */
package com.brataza.cci.mobile.module.stocksanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView
import com.melretix.cbmd.widget.StateAwareLinearLayout
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.vmc.BaseVmc
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView
import com.melretix.cci.mobile.module.md.R
import com.melretix.core.analytics.Analytics
import com.melretix.core.analytics.AnalyticsRegistry
import com.brataza.cci.mobile.module.factory.WidgetFactory
import com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis.StocksAnalysisOverview
import com.brataza.cci.mobile.module.stocksanalysis.screener.ui.StocksAnalysisScreener
import org.greenrobot.eventbus.Subscribe
import com.melretix.service.helper.ServiceHelper

class StocksAnalysisScreen : BaseVmc() {
    /**
     * Header item currently styled as selected; seeded from the adapter's default view and
     * replaced on each switch.
     */
    private var previousTab: StateAwareLinearLayout? = null
    private var currentTab: PagerTab = PagerTab.CHART_ANALYSIS
    /**
     * May be null, in which case tagFragment sends nothing.
     */
    private val analytics: Analytics? = AnalyticsRegistry.getAnalytics()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cci_stocks_analysis_screen_main_view, container, false)
    }

    @Subscribe
    override fun onEvent(cciEvent: CCIEvent) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews(view)
        // On first creation currentTab is CHART_ANALYSIS, so the charts fragment is shown.
        displayWidget(currentTab)
    }

    /**
     * Each call creates a new fragment that replaces the one in the container; it is called once on
     * creation and once per tab change.
     */
    private fun displayWidget(currentTab: PagerTab) {
        // Exhaustive over the enum, so a new PagerTab constant needs its own branch.
        val fragment = when (currentTab) {
            PagerTab.BROKER_RECOS -> {
                LogProvider.logger.d(TAG, "Broker recos tab selected")
                tagFragment("StocksAnalysisBrokerRecos")
                // The broker recos tab shows the factory's news widget, passing a visibility flag
                // from the config.
                WidgetFactory.getNewsWidget(Config.getInstance().isVideoNewsVisible)
            }
            PagerTab.SCREENER -> {
                LogProvider.logger.d(TAG, "Screener tab selected")
                tagFragment("StocksAnalysisTheScreener")
                StocksAnalysisScreener()
            }
            PagerTab.CHART_ANALYSIS -> {
                LogProvider.logger.d(TAG, "Chart analysis tab selected")
                tagFragment("StocksAnalysisCharts")
                StocksAnalysisOverview()
            }
        }

        val transaction = childFragmentManager.beginTransaction()

        // Uses replace, so earlier tab fragments are removed from the container before the new one is shown.
        transaction.replace(R.id.cci_stocks_analysis_main_container, fragment, null)
        // commit() schedules the transaction on the fragment manager rather than running it
        // immediately.
        transaction.commit()
    }

    private fun initializeViews(mainView: View) {
        val chartAnalysis = getString(R.string.cci_stocks_analysis_tab_charts_analysis)
        val brokerRecos = getString(R.string.cci_stocks_analysis_tab_broker_recos)
        val screener = getString(R.string.cci_stocks_analysis_tab_screener)

        // Index order must equal PagerTab.intValue; for example, tapping position 2 yields
        // SCREENER.
        val instruments = listOf(chartAnalysis, brokerRecos, screener)

        // The initially highlighted title is instruments[currentTab.intValue]; for example, 0
        // gives the charts title.
        val adapter = InstrumentHeaderAdapter(activity!!, instruments, instruments[currentTab.intValue])
        val scrollerView: CCIInstrumentPagingScrollView = mainView.findViewById(R.id.cci_stocks_analysis_paging_scroll_view)
        // Three titles per page, equal to the number of tabs.
        scrollerView.setItemsPerPage(NR_VISIBLE_ITEMS_PER_PAGE)
        scrollerView.setAdapter(adapter)
        scrollerView.setOnItemClickListener(object : CCIHorizontalSelectionScrollView.OnItemClickListener {
            override fun onItemClick(parent: CCIHorizontalSelectionScrollView?, child: View, position: Int) {
                // An unknown position such as 5 gives null and falls back to CHART_ANALYSIS.
                val selectedTab = PagerTab.from(position) ?: PagerTab.CHART_ANALYSIS

                // A repeat tap returns early, so no fragment rebuild or analytics event happens.
                if (currentTab == selectedTab) {
                    return
                }

                displayWidget(selectedTab)
                // Must run before previousTab is overwritten, since it reads the old value to
                // restyle it.
                updateInstrumentHeaderView(child)
                // Throws ClassCastException if the child is not a StateAwareLinearLayout.
                previousTab = child as StateAwareLinearLayout
                currentTab = selectedTab
            }
        })

        // Seeds previousTab so the first switch also restyles the initially selected item.
        previousTab = adapter.getDefaultView()

    }

    private fun tagFragment(fragmentElement: String) {
        // Builds the event data from two key-value pairs: screen name and element name.
        val data = ServiceHelper.mapOfPairs("VMC_NAME",
                "StocksAnalysisScreen",
                "ELEMENT_NAME",
                fragmentElement)

        // The map returned by mapOfPairs is written to here, adding the action name.
        data["ACTION_NAME"] = "TabTap"

        analytics?.trackAction("tag", data)
    }

    /**
     * Puts the selected item and its label in state 1, and the previous item and its label in
     * state 2.
     */
    private fun updateInstrumentHeaderView(selectedChild: View) {
        (selectedChild as StateAwareLinearLayout).changeState(1)

        val headerLabel: CCITextView = selectedChild.findViewById(R.id.instrument_header_name)
        headerLabel.changeState(1)

        val previousTab = this.previousTab
        // With no previous item, or a tap on the same one, only the selected styling is applied.
        if (previousTab == null || previousTab == selectedChild) {
            return
        }

        previousTab.changeState(2)

        val prevHeaderLabel: CCITextView = previousTab.findViewById(R.id.instrument_header_name)
        prevHeaderLabel.changeState(2)
    }

    /**
     * intValue is the tab's position in the header.
     */
    enum class PagerTab(val intValue: Int) {
        CHART_ANALYSIS(0), BROKER_RECOS(1), SCREENER(2);

        companion object {

            /**
             * Searches the three constants and returns null for any other value.
             */
            fun from(value: Int): PagerTab? = PagerTab.values().find { it.intValue == value }
        }
    }

    companion object {
        private val TAG = StocksAnalysisScreen::class.java.simpleName
        private const val NR_VISIBLE_ITEMS_PER_PAGE = 3
    }
}
