/*
 * Checks the security info presenter against a stub view that records each view model, or null for
 * no data. setUp sets the shared Config's quote decimal separator to a comma before any request,
 * and tearDown sets it back to a blank character, because the formatted numbers depend on it. Each
 * test calls requestSecurityInfo and drains the main looper. The tests check the query text and
 * formatted fields, the digits of a large performance value, and that a failed query calls neither
 * view method.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.view.SecurityInfoView
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: see a security's snapshot header (name, last quote, performance, market) by its notation. */
@RunWith(RobolectricTestRunner::class)
class SnapshotSecurityInfoTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Each entry is a view model from a success, or null from the no-data callback.
     */
    private val shown = mutableListOf<SecurityInfoVm?>()
    private val presenter = SecurityInfoPresenter().apply {
        onTakeView(object : SecurityInfoView {
            override fun onSecurityInfoResponseSuccess(securityInfoVm: SecurityInfoVm) { shown += securityInfoVm }
            override fun onSecurityInfoNoDataAvailable() { shown += null }
        })
    }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
        // The host app sets the quote separators; the SDK's default leaves both blank.
        Config.getInstance().quotesDecimalSeparator = ','
    }

    @After
    fun tearDown() {
        presenter.stopSecurityInfoTask()
        // The Config singleton is reset here so the comma does not carry into other tests.
        Config.getInstance().quotesDecimalSeparator = ' '
        FenreroV3Controller.destroy()
    }

    @Test
    fun theSecurityOfTheNotationIsShownWithItsQuote() {
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000000001",
            "currentprice" to 41.5, "perfvalue" to 0.5, "perfsortpercent" to 1.25, "perfdate" to 1_700_000_000L,
            "currency" to "EUR", "marketvenuename" to "Paris", "idistradable" to 1))

        // requestSecurityInfo alone sends the query; no separate start call is made before the
        // looper drains.
        presenter.requestSecurityInfo("700")
        shadowOf(Looper.getMainLooper()).idle()

        val query = channel.queries.single()
        // The notation is bound under the name securitycode, not idnotation.
        assertEquals("SELECT * FROM SecurityInfo WHERE idnotation=:securitycode", query.queryString)
        val vm = shown.single()!!
        assertEquals("ABC", vm.shortName)
        assertEquals("FR0000000001", vm.isin)
        assertEquals("Paris", vm.marketVenueName)
        assertEquals("EUR", vm.currency)
        // 41.5 comes out with two decimals and the comma separator: "41,50".
        assertEquals("41,50", vm.currentPrice)
        assertEquals("0,50", vm.perfValue)
        assertEquals("1,25", vm.perfSortPercent)
        // perfdate is split into a day/month/year date string and an hour:minute:second time
        // string.
        assertEquals("14/11/2023" to "22:13:20", vm.date to vm.time)
        // idistradable 1 gives isTradable true.
        assertTrue(vm.isTradable)
    }

    @Test
    fun aPerformanceValueKeepsItsLowerDigits() {
        channel.rows["FROM SecurityInfo"] = listOf(mapOf("shortname" to "ABC", "idnotation" to "700", "isin" to "FR0000000001",
            "currentprice" to 41.5, "perfvalue" to 12345.6789, "perfsortpercent" to 1.25, "perfdate" to 1_700_000_000L,
            "currency" to "EUR", "marketvenuename" to "Paris", "idistradable" to 1))

        presenter.requestSecurityInfo("700")
        shadowOf(Looper.getMainLooper()).idle()

        // 12345.6789 keeps all four decimals instead of being cut to two, and its thousands are
        // grouped with a space: "12 345,6789".
        assertEquals("12 345,6789", shown.single()!!.perfValue)
    }

    @Test
    fun aFailedQueryLeavesTheHeaderUntouched() {
        channel.queryErrors["FROM SecurityInfo"] = "not entitled"

        presenter.requestSecurityInfo("700")
        shadowOf(Looper.getMainLooper()).idle()

        // Neither callback fires on error, so the view keeps whatever header it already had.
        assertTrue(shown.isEmpty())
    }
}
