/*
 * Checks the characteristics presenter without any screen. A stub view records each callback into
 * shown. load runs initializeTask, then startTask, then a looper drain. One test expects an empty
 * answer to give exactly one no-data callback. The other expects a blank notation to send nothing
 * through the channel.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.view.SnapshotCharacteristicsView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules of the characteristics tab (snapshot) below its screen: no lines give the no-data state, no notation sends no query. */
@RunWith(RobolectricTestRunner::class)
class SnapshotCharacteristicsTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Callbacks are recorded in arrival order: the error object, the string "no data", or the
     * received list. One equality check therefore covers both which callback fired and how often.
     */
    private val shown = mutableListOf<Any>()
    private val presenter = SnapshotCharacteristicsPresenter().apply {
        onTakeView(object : SnapshotCharacteristicsView {
            override fun onError(mdService: MarketDataServiceException) { shown += mdService }
            override fun onNoDataAvailable() { shown += "no data" }
            override fun onResponseReceived(characteristicsInfoBMList: List<CharacteristicsInfoBM>) { shown.add(characteristicsInfoBMList) }
        })
    }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The presenter's task is stopped before the shared controller is destroyed.
        presenter.stopTask()
        FenreroV3Controller.destroy()
    }

    private fun load(idNotation: String) {
        // initializeTask must come before startTask. The looper drain then delivers whatever the
        // channel answered.
        presenter.initializeTask(idNotation)
        presenter.startTask()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noLinesShowTheNoDataState() {
        channel.rows["FROM Characteristics"] = emptyList()

        load("700")

        // An empty row list gives the no-data callback alone, not an empty list through
        // onResponseReceived.
        assertEquals(listOf<Any>("no data"), shown)
    }

    @Test
    fun noNotationSendsNoQuery() {
        load("")

        // Only the channel's query log is checked, so no callback is asserted for the blank
        // notation.
        assertTrue(channel.queries.isEmpty())
    }
}
