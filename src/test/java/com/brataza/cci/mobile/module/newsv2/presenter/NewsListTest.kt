/*
 * Drives the news presenter against a local HTTPS feed server and records every callback it makes
 * on a NewsView in a queue. The presenter gets the view in setUp. requestInitialNews fetches the
 * first page with count, media type and security as query parameters. requestMoreNews fetches the
 * next page, older than the last item received. An empty first page gives noData, a failed first
 * page gives error, and a failed later page gives retry.
 */
package com.brataza.cci.mobile.module.newsv2.presenter

import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm
import com.brataza.cci.mobile.module.newsv2.model.NewsVm
import com.brataza.cci.mobile.module.newsv2.view.NewsView
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.http.FakeHttpsServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Job: read the market news list, and load more of it (news presenter, the SDK's news provider and
 * its feed connector), with the feed server faked over HTTPS.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsListTest {

    private val https = FakeHttpsServer()
    private val server = https.server
    /**
     * The presenter calls back from another thread, so events go through a blocking queue that
     * next() waits on.
     */
    private val events = LinkedBlockingQueue<Pair<String, Any?>>()
    /**
     * One presenter per test instance; onTakeView must run before any request so its callbacks
     * reach view.
     */
    private val presenter = NewsPresenter()

    /**
     * Each callback becomes a name and its argument, so a test can check both the kind and the
     * content.
     */
    private val view = object : NewsView {
        override fun onNoDataAvailable() { events += "noData" to null }
        override fun onResponseSuccess(newsList: List<NewsVm>) { events += "news" to newsList }
        override fun onError(exception: MarketDataServiceException) { events += "error" to exception }
        override fun showRetryButton() { events += "retry" to null }
        override fun onNavigateToVideoNewsDetails(videoInfoVm: VideoInfoVm) { events += "video" to videoInfoVm }
        override fun onNavigateToArticleNewsDetails(selectedItem: NewsVm) { events += "article" to selectedItem }
    }

    @Before
    fun setUp() {
        https.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        Config.getInstance().setNewsURL(server.url("/feed").toString())
        presenter.onTakeView(view)
    }

    @After
    fun tearDown() {
        https.shutdown()
    }

    /**
     * Waits up to 10 seconds; the !! fails the test if no callback came.
     */
    private fun next(): Pair<String, Any?> = events.poll(10, TimeUnit.SECONDS)!!

    private fun feed(vararg items: String) = MockResponse().setBody(
        "<rss xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>News</title>" +
            items.joinToString("") + "</channel></rss>")

    private fun item(title: String, date: String) = "<item><title>$title</title><author>Agency</author>" +
        "<description>About $title</description><pubDate>$date</pubDate><category>FR0000000001</category></item>"

    @Test
    fun theFirstNewsArriveForTheSecurityAndMoreAreAskedBeforeTheLastOne() {
        // The first answer serves the initial load, and the 500 serves the load-more call.
        server.enqueue(feed(item("Results up", "Tue, 01 Dec 2026 10:00:00 +0000"), item("New CEO", "Mon, 30 Nov 2026 08:30:00 +0000")))
        server.enqueue(MockResponse().setResponseCode(500))

        // Asks for 10 articles about the given ISIN; the last argument is left null.
        presenter.requestInitialNews(10, "article", "FR0000000001", null)

        val first = next()
        assertEquals("news", first.first)
        @Suppress("UNCHECKED_CAST") val news = first.second as List<NewsVm>
        // Items keep the feed's order, newest first.
        assertEquals(listOf("Results up", "New CEO"), news.map { it.newsHeader })
        assertEquals("Agency", news[0].newsSource)
        assertEquals(listOf("FR0000000001"), news[0].isins)
        val sent = server.takeRequest().requestUrl!!
        assertEquals("/feed", sent.encodedPath)
        assertEquals("10", sent.queryParameter("numFetch"))
        assertEquals("article", sent.queryParameter("mediaType"))
        assertEquals("FR0000000001", sent.queryParameter("category"))

        // Same page size, type and ISIN; the paging date is added from the loaded items.
        presenter.requestMoreNews(10, "article", "FR0000000001", null)

        // A failed load-more gives retry rather than error.
        assertEquals("retry", next().first)
        // The date comes from the oldest loaded item, 30 Nov 08:30 +0000, written as
        // yyyyMMddHHmmss. The hour is 10 rather than 08, so the time is shifted two hours from the
        // feed's +0000 before formatting.
        assertEquals("20261130103000", server.takeRequest().requestUrl!!.queryParameter("beforePubDate"))
    }

    @Test
    fun anEmptyFeedShowsNoData() {
        server.enqueue(feed())

        presenter.requestInitialNews(10, "article", null, null)

        assertEquals("noData", next().first)
    }

    @Test
    fun aFailedFirstLoadShowsTheError() {
        server.enqueue(MockResponse().setResponseCode(503))

        presenter.requestInitialNews(10, "article", null, null)

        assertEquals("error", next().first)
    }
}
