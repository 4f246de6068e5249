/*
 * Drives the related securities screen of a market video against a market data channel whose
 * answers each test sets before opening it. The screen gets the video's tags as arguments and
 * queries SecurityInfo for the ISIN tags, then BuySellRatio for the securities found. It fills one
 * card per security, showing either the ratio or a ratio no-data text. A failed or empty security
 * lookup shows the screen's no-data text instead, and card taps go to the listener set on the
 * fragment. A last test calls the ratio query of the service provider directly to check its empty
 * answer.
 */
package com.brataza.cci.mobile.module.marketoverview.video

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM
import com.melretix.cci.mobile.module.md.R
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.service.model.business.response.BuySellRatioResponseBM
import com.melretix.service.fenrero.FakeMarketDataChannel
import com.melretix.service.fenrero.FenreroV3Controller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: see the securities a market video talks about, with their quote and buy/sell ratio, and open one (related securities screen, its presenter, the market data queries). */
@RunWith(RobolectricTestRunner::class)
class VideoRelatedSecuritiesScreenTest {

    /**
     * Rows and errors are keyed by a query fragment such as FROM SecurityInfo, and every query
     * sent is recorded in queries.
     */
    private val channel = FakeMarketDataChannel()
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private var host: ActivityController<FragmentActivity>? = null
    /**
     * Filled by the card click listener; the tap test expects exactly one entry.
     */
    private val opened = mutableListOf<RelatedSecuritiesVM>()

    @Before
    fun setUp() {
        // Installed before any screen opens, since the screen queries while it is being added.
        channel.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        // Runs after the activity is gone, so no screen still uses the shared controller when it
        // is torn down.
        FenreroV3Controller.destroy()
    }

    /**
     * Builds a fresh activity per call and adds the screen with the tags as its related securities
     * argument. Only tags starting with ISIN_ lead to a query, as the first and last tests show.
     */
    private fun open(vararg tags: String): VideoRelatedSecuritiesFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = VideoRelatedSecuritiesFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("VIDEO_NEWS_RELATED_SECURITIES_DATA", arrayListOf(*tags))
                putString("VIDEO_NEWS_PUBLISHED_DATE", "01.12.2026")
            }
            // Records the view model of a tapped card.
            setCardClickListener { opened += it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Query answers reach the screen through the main looper, so the looper is idled before
        // returning.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Map keys are the lower-case column names the screen reads. perfdate is epoch seconds, which
     * the card renders as day.month.year, hours:minutes, as the first test asserts.
     */
    private fun security(isin: String, idNotation: String, name: String) = mapOf("isin" to isin, "idnotation" to idNotation,
        "shortname" to name, "currency" to "EUR", "currentprice" to 41.5, "perfsortpercent" to 1.25, "perfdate" to 1_700_000_000L)

    /**
     * findViewHolderForAdapterPosition gives null when the card is not laid out, so the !! fails
     * the test there.
     */
    private fun VideoRelatedSecuritiesFragment.card(position: Int): View =
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theVideosSecuritiesAreShownAsCardsWithTheirRatioAndOpenOnTap() {
        // Rows are set before open because the queries run while the screen is added.
        channel.rows["FROM SecurityInfo"] = listOf(security("FR0000000001", "700", "ABC"))
        channel.rows["FROM BuySellRatio"] = listOf(mapOf("isin" to "FR0000000001", "idnotation" to "700",
            "volumebidpercent" to 60.0, "volumeaskpercent" to 40.0, "language" to "fr"))

        val screen = open("ISIN_FR0000000001", "TOPIC_MARKETS")

        // From the tags ISIN_FR0000000001 and TOPIC_MARKETS, only the ISIN itself, without its
        // prefix, is sent as a parameter; the topic is dropped.
        assertEquals(listOf<Any>("FR0000000001"), channel.queries.first().positionalParameters)
        assertEquals(View.GONE, screen.progressBar.visibility)
        assertEquals(View.GONE, screen.txtNoData.visibility)
        assertEquals(1, screen.securitiesAdapter.itemCount)
        val card = screen.card(0)
        assertEquals("ABC", card.text(R.id.cci_mo_video_related_securities_list_security_name))
        assertEquals("14.11.2023, 22:13", card.text(R.id.cci_mo_video_related_securities_list_timestamp))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio_no_data).visibility)

        // The click goes to the item layout, which passes the card's view model to the listener.
        card.findViewById<View>(R.id.cci_mo_video_related_securities_list_item_layout).performClick()

        assertEquals("ABC", opened.single().securityName)
    }

    @Test
    fun failedRatiosShowTheRatioNoDataTextOnTheCard() {
        channel.rows["FROM SecurityInfo"] = listOf(security("FR0000000001", "700", "ABC"))
        // Only the ratio query fails, so the card is still built from the security row and shows
        // the ratio no-data text.
        channel.queryErrors["FROM BuySellRatio"] = "closed"

        val screen = open("ISIN_FR0000000001")

        val card = screen.card(0)
        assertEquals("ABC", card.text(R.id.cci_mo_video_related_securities_list_security_name))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio_no_data).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio).visibility)
    }

    @Test
    fun aFailedSecurityQueryShowsTheNoDataText() {
        // With the security query failing there is no card to show, so the screen falls back to
        // its no-data text and stops the spinner.
        channel.queryErrors["FROM SecurityInfo"] = "closed"

        val screen = open("ISIN_FR0000000001")

        assertEquals(View.VISIBLE, screen.txtNoData.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
    }

    @Test
    fun aRatioQueryWithoutRowsAnswersWithAnEmptyList() {
        // An empty row list must come back through onDataChanged as an empty list, not through
        // onError; answers ends with exactly that one entry.
        channel.rows["FROM BuySellRatio"] = emptyList()
        val answers = mutableListOf<Any?>()

        ServiceFactory.getInstance().overviewsServiceProvider.getBuySellRatio(listOf("FR0000000001"),
            object : RequestCallback<List<BuySellRatioResponseBM>> {
                override fun onDataChanged(result: List<BuySellRatioResponseBM>?) { answers += result }
                override fun onError(marketDataServiceException: MarketDataServiceException?) { answers += marketDataServiceException }
            }).start()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(emptyList<BuySellRatioResponseBM>()), answers)
    }

    @Test
    fun aSecurityWithoutIsinGetsItsRatioByNotation() {
        // Removing the isin key from the second security leaves only its notation 701. Its card
        // must still find the ratio row carrying 701 and show the ratio.
        channel.rows["FROM SecurityInfo"] = listOf(security("FR0000000001", "700", "ABC"), security("FR0000000002", "701", "DEF") - "isin")
        channel.rows["FROM BuySellRatio"] = listOf(mapOf("isin" to "FR0000000001", "idnotation" to "700",
            "volumebidpercent" to 60.0, "volumeaskpercent" to 40.0, "language" to "fr"), mapOf("isin" to "FR0000000002",
            "idnotation" to "701", "volumebidpercent" to 30.0, "volumeaskpercent" to 70.0, "language" to "fr"))

        val screen = open("ISIN_FR0000000001", "ISIN_FR0000000002")

        val card = screen.card(1)
        assertEquals("DEF", card.text(R.id.cci_mo_video_related_securities_list_security_name))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.cci_mo_video_related_securities_buy_sell_ratio_no_data).visibility)
    }

    @Test
    fun aVideoWithoutSecuritiesShowsTheNoDataText() {
        val screen = open("TOPIC_MARKETS")

        assertEquals(View.VISIBLE, screen.txtNoData.visibility)
        assertEquals(View.GONE, screen.recyclerView.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)
        // A video with no ISIN tag sends no query at all.
        assertEquals(0, channel.queries.size)
    }
}
