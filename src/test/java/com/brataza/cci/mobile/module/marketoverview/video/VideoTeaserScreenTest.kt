/*
 * Drives the video teaser screen against a local HTTPS feed server whose responses each test
 * queues in order. Opening the screen makes its presenter fetch the feed on another thread.
 * waitUntil idles the main looper until the spinner is gone; the test then reads the shown title,
 * source and time, the retry button or the no-data text. A tap on the teaser posts an event on the
 * shared event bus, which Taps collects. Taps is registered in setUp and unregistered in tearDown,
 * so events don't carry over between tests.
 */
package com.brataza.cci.mobile.module.marketoverview.video

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.service.http.FakeHttpsServer
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.ConscryptMode
import java.util.concurrent.TimeUnit

/**
 * Job: see the newest market video on the market overview, open it, and retry when it failed (video teaser
 * screen, its presenter, the SDK's news provider and feed connector). The feed connector speaks HTTPS only,
 * so the feed is a [FakeHttpsServer].
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VideoTeaserScreenTest {

    class Taps {
        val events = mutableListOf<CCIEvent>()
        @Subscribe fun onEvent(event: CCIEvent) { events += event }
    }

    private val https = FakeHttpsServer()
    private val server = https.server
    private val taps = Taps()
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        https.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        // Points the presenter at the local server, so the server must be started first to have a
        // URL.
        Config.getInstance().videoNewsUrl = server.url("/videos").toString()
        CCIEventBus.register(taps)
    }

    @After
    fun tearDown() {
        CCIEventBus.unregister(taps)
        host?.pause()?.stop()?.destroy()
        https.shutdown()
    }

    /**
     * Wraps the given items in a minimal RSS channel; with no items it gives an empty feed.
     */
    private fun feed(vararg items: String) = MockResponse().setBody(
        "<rss><channel><title>Videos</title>" + items.joinToString("") + "</channel></rss>")

    /**
     * Every video has the same pubDate, URL and category, so only the title tells items apart.
     */
    private fun video(title: String) = "<item><title>$title</title><author>Market TV</author>" +
        "<video_description>About $title</video_description><pubDate>Tue, 01 Dec 2026 10:05:00 +0000</pubDate>" +
        "<video_url>https://videos.example/1.mp4</video_url><category>FR0000000001</category></item>"

    private fun open(): VideoTeaserFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = VideoTeaserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Returns without idling; waitUntil does that while the feed is fetched.
        return screen
    }

    /** The presenter asks the feed on its own thread; its answer reaches the screen through the main looper. */
    private fun waitUntil(shown: () -> Boolean) {
        // The loop idles the main looper and sleeps briefly so the background fetch can finish,
        // for at most 30 seconds. The assert after the loop fails the test if the screen never got
        // there.
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, shown())
    }

    @Test
    fun theNewestVideoIsShownAndOpensOnTap() {
        // Both items share one pubDate, so the title asserted below shows that the first item in
        // the feed is the one displayed.
        server.enqueue(feed(video("Markets close higher"), video("Older video")))

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.teaserView.visibility)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/videos", sent.encodedPath)
        // The teaser asks for a single item of media type video.
        assertEquals("1", sent.queryParameter("numFetch"))
        assertEquals("video", sent.queryParameter("mediaType"))
        assertEquals("Markets close higher", screen.txtVideoTitle.text.toString())
        assertEquals("Market TV", screen.txtVideoSource.text.toString())
        // The feed's +0000 time is shown unchanged as day.month.year, hours:minutes.
        assertEquals("01.12.2026, 10:05", screen.txtTimeStamp.text.toString())
        // The item has no duration element, and the duration view stays gone.
        assertEquals(View.GONE, screen.txtVideoDuration.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)

        screen.contentView.performClick()

        // The tap must post exactly one event with this name. Its bundle carries the video's view
        // model, whose isins come from the item's category.
        val tap = taps.events.single { it.eventName == "event.video.teaser.selected" }
        val data = tap.bundle!!.getSerializable("VIDEO_NEWS_DATA") as VideoInfoVm
        assertEquals("https://videos.example/1.mp4", data.videoUrl)
        assertEquals(listOf("FR0000000001"), data.isins)
    }

    @Test
    fun aFailedLoadOffersRetryWhichLoadsTheVideo() {
        // The 503 answers the first load, and the queued feed answers the retry.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(feed(video("Markets close higher")))

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.retryButton.visibility)
        assertEquals(View.GONE, screen.teaserView.visibility)

        screen.retryButton.performClick()
        // The spinner is back right after the click, before the second answer arrives.
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.teaserView.visibility)
        assertEquals(View.GONE, screen.retryButton.visibility)
        assertEquals("Markets close higher", screen.txtVideoTitle.text.toString())
        // One request for the failed load and one for the retry.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anEmptyFeedShowsTheNoDataText() {
        // An empty channel is not an error: the no-data text shows and no retry is offered.
        server.enqueue(feed())

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.txtNoDataAvailable.visibility)
        assertEquals(View.GONE, screen.teaserView.visibility)
        assertEquals(View.GONE, screen.retryButton.visibility)
    }

}
