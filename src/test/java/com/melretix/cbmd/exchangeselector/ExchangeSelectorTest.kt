/*
 * Robolectric tests for the exchange selector's dialog and button presenters, run against
 * FakeMarketDataChannel. Each test seeds the channel with MarketSelection rows or an error and
 * attaches a view that records every callback into events. It then calls onTakeView, onViewVisible
 * and idle() in that order, because the answer reaches the view only when the main looper is
 * idled. The assertions read both the recorded query text with its parameters and the callbacks.
 * setUp installs the channel and reports the device online, and tearDown clears the network
 * context and destroys FenreroV3Controller after every test.
 */
package com.melretix.cbmd.exchangeselector

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cbmd.exchangeselector.presenter.ExchangeSelectorButtonPresenter
import com.melretix.cbmd.exchangeselector.presenter.ExchangeSelectorDialogPresenter
import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorButtonView
import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorDialogView
import com.melretix.cbmd.utils.Country
import com.melretix.cbmd.utils.ExchangeMarket
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.utils.AndroidNetworkStateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job: choose the stock exchange a security is quoted on (snapshot's exchange selector button and dialog). */
@RunWith(RobolectricTestRunner::class)
class ExchangeSelectorTest {

    /**
     * One fake channel per test instance. Its rows and queryErrors maps are keyed by a piece of
     * the query text, such as "FROM MarketSelection", and queries records each query sent.
     */
    private val channel = FakeMarketDataChannel()
    /**
     * Every view callback appends here: a string for no internet, the exception for an error, or
     * the mapped list or triple for data.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // With appContext set and the INTERNET capability added below, the presenters see the
        // device as online and send their query.
        AndroidNetworkStateProvider.appContext = RuntimeEnvironment.getApplication()
        // The device's mobile network reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun tearDown() {
        // Clearing the shared network context and destroying FenreroV3Controller after every test
        // keeps one test's network state and controller from reaching the next.
        AndroidNetworkStateProvider.appContext = null
        FenreroV3Controller.destroy()
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, which is where the presenters' answers
     * are delivered to the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds one MarketSelection row by column name. Only idnotation, venue and openclosestatus
     * vary, and the row has no bid or ask column.
     */
    private fun market(idNotation: String, venue: String, status: String) = mapOf("idnotation" to idNotation, "marketvenuename" to venue,
        "price" to "41.5", "perfdate" to 1_700_000_000L, "perfpercent" to 1.2, "isocurrency" to "EUR", "openclosestatus" to status)

    private val dialogView = object : ExchangeSelectorDialogView {
        override fun onNoInternet() { events += "no internet" }
        override fun onError(exception: MarketDataServiceException?) { events += exception }
        override fun onDataAvailable(response: List<MarketSelectionResponseVm>?) { events += response }
    }

    @Test
    fun theDialogListsTheSecuritysExchangesWithTheCurrentOneChecked() {
        channel.rows["FROM MarketSelection"] = listOf(market("700", "Paris", "1"), market("701", "Xetra", "2"))
        // The ISIN is non-empty, so the query filters on isin; "701" is the exchange the security
        // is currently shown on.
        val presenter = ExchangeSelectorDialogPresenter.getDefault("FR0000000001", "701")

        presenter.onTakeView(dialogView)
        presenter.onViewVisible()
        idle()

        val query = channel.queries.single()
        assertEquals("SELECT * FROM MarketSelection WHERE isin=:securitycode ORDER BY PRIORITY ASC", query.queryString)
        assertEquals(mapOf<String, Any>("securitycode" to "FR0000000001"), query.namedParameters)
        // single() also asserts that the view got exactly one callback.
        @Suppress("UNCHECKED_CAST") val markets = events.single() as List<MarketSelectionResponseVm>
        // Only the row whose idnotation matches the current "701" is checked. openclosestatus "1"
        // maps to OPEN and "2" to CLOSED.
        assertEquals(listOf("Paris" to false, "Xetra" to true), markets.map { it.marketVenueName to it.isChecked })
        assertEquals(listOf(MarketStatus.OPEN, MarketStatus.CLOSED), markets.map { it.status })
        // Rows with no bid and ask columns show N.A. for both prices.
        assertEquals("N.A." to "N.A.", markets[0].buyPrice to markets[0].sellPrice)
        presenter.onViewHidden()
    }

    @Test
    fun theDialogShowsAFailedQuery() {
        channel.queryErrors["FROM MarketSelection"] = "not entitled"
        // An empty ISIN makes the presenter query by idinstrument instead of isin.
        val presenter = ExchangeSelectorDialogPresenter.getDefault("", "701")

        presenter.onTakeView(dialogView)
        presenter.onViewVisible()
        idle()

        assertEquals("SELECT * FROM MarketSelection WHERE idinstrument=:securitycode ORDER BY PRIORITY ASC", channel.queries.single().queryString)
        // The channel error arrives wrapped, so its message is read from the wrapped exception.
        assertEquals("not entitled", (events.single() as MarketDataServiceException).exception!!.message)
    }

    @Test
    fun theButtonOffersTheDropDownOnlyWhenTheSecurityHasSeveralExchanges() {
        channel.rows["FROM MarketSelection"] = listOf(market("700", "Paris", "1"), market("701", "Xetra", "0"))
        // The button is given GERMANY as its country and "700" as the current exchange.
        val presenter = ExchangeSelectorButtonPresenter.getDefault("FR0000000001", "700", Country.GERMANY,
            ExchangeMarket.EURO_NEXT_INDICES, "Paris")

        presenter.onTakeView(object : ExchangeSelectorButtonView {
            override fun onNoInternet() { events += "no internet" }
            override fun onError(exception: MarketDataServiceException?) { events += exception }
            override fun onDataAvailable(country: Country, marketVenueName: String, dropDownVisibile: Boolean) {
                events += Triple(country, marketVenueName, dropDownVisibile)
            }
        })
        presenter.onViewVisible()
        idle()

        // The button reports twice: first with the drop-down hidden, then, once the two exchanges
        // are known, with it shown. Both reports carry FRANCE even though GERMANY was passed in.
        assertEquals(listOf(Triple(Country.FRANCE, "Paris", false), Triple(Country.FRANCE, "Paris", true)), events)
    }
}
