/*
 * Checks the technical analysis presenter with a stub view that records the analysis business
 * model, or null for no data. load requests by ISIN, starts the task and drains the main looper,
 * in that order. One test checks the query text and fields copied from the single row. The other
 * two show that an empty answer and a failed query each end in exactly one no-data callback, so
 * the view cannot tell them apart.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.presenter

import android.os.Looper
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.view.SnapshotTechnicalAnalysisDetailView
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.model.business.response.TechnicalAnalysisBM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: see a security's technical analysis (short and mid term trends, supports and resistances). */
@RunWith(RobolectricTestRunner::class)
class SnapshotTechnicalAnalysisTest {

    private val channel = FakeMarketDataChannel()
    /**
     * Each entry is the model from onResponseSuccess, or null from onNoDataAvailable.
     */
    private val shown = mutableListOf<TechnicalAnalysisBM?>()
    private val presenter = SnapshotTechnicalAnalysisDetailPresenter().apply {
        onTakeView(object : SnapshotTechnicalAnalysisDetailView {
            override fun onNoDataAvailable() { shown += null }
            override fun onResponseSuccess(technicalAnalysisBM: TechnicalAnalysisBM) { shown += technicalAnalysisBM }
        })
    }

    @Before
    fun setUp() {
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        presenter.stopTechnicalAnalysisTask()
        FenreroV3Controller.destroy()
    }

    private fun load() {
        // The key is the ISIN, not the notation, and the query binds it as :isin.
        presenter.requestTechnicalAnalysisData("FR0000000001")
        presenter.startTechnicalAnalysisTask()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAnalysisOfTheSecurityIsShown() {
        // support1 and resistance1 are doubles and are expected back unchanged. The expectation
        // numbers and datetime are not checked.
        channel.rows["FROM TechnicalAnalysisInfo"] = listOf(mapOf("shorttermindicator" to "Bullish", "shorttermexpectation" to 1,
            "midtermindicator" to "Neutral", "midtermexpectation" to 0, "support1" to 39.5, "resistance1" to 43.0,
            "sourcename" to "Analyst", "datetime" to 1_700_000_000L))

        load()

        assertEquals("SELECT * FROM TechnicalAnalysisInfo WHERE isin=:isin", channel.queries.single().queryString)
        val analysis = shown.single()!!
        assertEquals("Bullish" to "Neutral", analysis.shorttermindicator to analysis.midtermindicator)
        // Pairs let one assertion check two fields.
        assertEquals(39.5 to 43.0, analysis.support1 to analysis.resistance1)
        assertEquals("Analyst", analysis.sourcename)
    }

    @Test
    fun noAnalysisShowsTheNoDataState() {
        channel.rows["FROM TechnicalAnalysisInfo"] = emptyList()

        load()

        assertEquals(listOf(null), shown)
    }

    @Test
    fun aFailedQueryShowsTheNoDataState() {
        channel.queryErrors["FROM TechnicalAnalysisInfo"] = "not entitled"

        load()

        // Unlike the security info presenter, which calls nothing on error, this one reports a
        // failed query as no data.
        assertEquals(listOf(null), shown)
    }
}
