/*
 * Robolectric tests that drive single snapshot pieces directly, with no market data channel: the
 * test host activity, one exchange selector row bound by hand through its adapter, the two
 * view-model mappers fed plain business objects, and the chart period selector clicked after a
 * forced layout. Each test builds its own activity, adapter or mapper. The exchange row test sets
 * CurrencySymbolFormatterImpl.appContext before building the adapter that formats its price.
 */
package com.melretix.cbmd

import android.widget.FrameLayout
import android.widget.TextView
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.exchangeselector.adapter.ExchangeSelectorAdapter
import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cbmd.snapshot.mapper.CompanyFiguresVMMapper
import com.melretix.cbmd.snapshot.mapper.SnapshotAlertAndOrderButtonsVmMapper
import com.melretix.cbmd.snapshot.tab.overview.graph.ChartPeriodSelectorView
import com.melretix.cbmd.snapshot.tab.overview.graph.listeners.OnChartPeriodSelectListener
import com.melretix.cbmd.widget.graph.utils.GraphType
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.md.R
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The snapshot's building blocks: its test host, the exchange selector rows and the view models. */
@RunWith(RobolectricTestRunner::class)
class SnapshotWidgetsTest {

    @Test
    fun testHostGivesFragmentsAContainer() {
        // setup() takes the activity through create, start and resume, so its layout already
        // exists, including the container that the other test classes add their fragments to.
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        assertTrue(activity.findViewById<FrameLayout>(activity.containerId) != null)
    }

    @Test
    fun exchangeRowShowsPricesWithTheCurrencySymbolAndReportsTheClick() {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        CurrencySymbolFormatterImpl.appContext = activity.applicationContext
        val row = MarketSelectionResponseVm("Euronext Paris", "42", "10,50", "31/12/2024 17:30",
            MarketStatus.OPEN, "+1,20", "10,40", "10,60", "EUR", true)
        // The adapter holds the one row. Calling onCreateViewHolder and onBindViewHolder for
        // position 0 by hand stands in for a RecyclerView, so no layout pass is needed.
        val adapter = ExchangeSelectorAdapter(activity, CurrencySymbolFormatterImpl, mutableListOf(row))
        var clicked: String? = null
        adapter.itemClickListener = object : ExchangeSelectorAdapter.ItemClickListener {
            override fun onClick(idNotation: String?) { clicked = idNotation }
        }
        val parent = FrameLayout(activity)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Euronext Paris", holder.marketVenueName!!.text.toString())
        // The price 10,50 with currency EUR is expected as "10,50 €": the symbol follows the
        // number after a space, and the input's decimal comma is kept as given.
        assertEquals("10,50 €", holder.price!!.text.toString())
        assertEquals(activity.getString(R.string.obr_snapshot_exchange_selector_title_open), holder.status!!.text.toString())
        // Clicking the row container reports the row's idNotation, "42", not its venue name.
        holder.rowContainer!!.performClick()
        assertEquals("42", clicked)
    }

    @Test
    fun alertAndOrderButtonsFollowTheInstrumentFlags() {
        // The flags are ints: isAlertAllowed 1 makes the alert button visible and idIstradable 0
        // hides the order button.
        val info = SecurityInformation().apply { isAlertAllowed = 1; idIstradable = 0 }
        val buttons = SnapshotAlertAndOrderButtonsVmMapper().transform(info)
        assertTrue(buttons.alertButtonVisible)
        assertFalse(buttons.orderButtonVisible)
        // A null SecurityInformation still yields a buttons model, with the alert button hidden.
        assertFalse(SnapshotAlertAndOrderButtonsVmMapper().transform(null).alertButtonVisible)
    }

    @Test
    fun companyFiguresNeedAHeaderRowAndFiveFigures() {
        fun row(label: String) = CompanyFiguresBM().apply { labelName = label; previousYear = "2023"; currentYear = "2024"; nextYear = "2025e" }
        // Five rows give no data rows at all, so the mapper needs at least one header row plus
        // five figures.
        assertEquals(emptyList<Any>(), CompanyFiguresVMMapper.transform(List(5) { row("r$it") }).dataRows)
        // With six rows, the first (r0) supplies the year headers and r1 to r5 become the data
        // rows; its next-year value 2025e comes out upper-cased as 2025E.
        val vm = CompanyFiguresVMMapper.transform(List(6) { row("r$it") })
        assertEquals("2025E", vm.headerNextYear)
        assertEquals(listOf("r1", "r2", "r3", "r4", "r5"), vm.dataRows.map { it.labelName })
    }

    @Test
    fun periodSelectorReportsTheChosenPeriodOnce() {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        val selector = ChartPeriodSelectorView(activity)
        // Adding the selector to the host's container attaches it to a window before its list is
        // laid out.
        activity.findViewById<FrameLayout>(activity.containerId).addView(selector)
        val chosen = mutableListOf<GraphType?>()
        selector.onChartPeriodSelectListener = object : OnChartPeriodSelectListener {
            override fun onPeriodSelected(periodValue: GraphType?) { chosen += periodValue }
        }
        selector.setAdapter(arrayOf(GraphType.INTRADAY, GraphType.ONE_YEAR))
        val list = selector.findViewById<RecyclerView>(R.id.recyclerViewChartPeriod)
        // A RecyclerView creates its child views only in a layout pass, so without measure and
        // layout getChildAt(1) would return null.
        list.measure(1000, 200); list.layout(0, 0, 1000, 200)
        val oneYear = list.getChildAt(1) as TextView
        assertEquals("1A", oneYear.text.toString())
        // The second click on the already chosen ONE_YEAR adds nothing to chosen: a repeated click
        // on the selected period is not reported again.
        oneYear.performClick()
        oneYear.performClick()
        assertEquals(listOf(GraphType.ONE_YEAR), chosen)
    }
}
