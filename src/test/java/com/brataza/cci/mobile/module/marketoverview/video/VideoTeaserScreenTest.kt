package com.brataza.cci.mobile.module.marketoverview.video

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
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
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * Job: see the newest market video on the market overview, open it, and retry when it failed (video teaser
 * screen, its presenter, the SDK's news provider and feed connector). The feed connector speaks HTTPS only,
 * so the fake feed server has a certificate made here and trusted for the test.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VideoTeaserScreenTest {

    class Taps {
        val events = mutableListOf<CCIEvent>()
        @Subscribe fun onEvent(event: CCIEvent) { events += event }
    }

    private val server = MockWebServer()
    private val taps = Taps()
    private var host: ActivityController<FragmentActivity>? = null
    private lateinit var socketFactory: SSLSocketFactory
    private lateinit var hostnameVerifier: HostnameVerifier

    @Before
    fun setUp() {
        val tls = selfSignedTls()
        socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { _, _ -> true }
        server.useHttps(tls.socketFactory, false)
        server.start()
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
        Config.getInstance().videoNewsUrl = server.url("/videos").toString()
        CCIEventBus.register(taps)
    }

    @After
    fun tearDown() {
        CCIEventBus.unregister(taps)
        host?.pause()?.stop()?.destroy()
        server.shutdown()
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)
    }

    private fun feed(vararg items: String) = MockResponse().setBody(
        "<rss><channel><title>Videos</title>" + items.joinToString("") + "</channel></rss>")

    private fun video(title: String) = "<item><title>$title</title><author>Market TV</author>" +
        "<video_description>About $title</video_description><pubDate>Tue, 01 Dec 2026 10:05:00 +0000</pubDate>" +
        "<video_url>https://videos.example/1.mp4</video_url><category>FR0000000001</category></item>"

    private fun open(): VideoTeaserFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { host = it }.setup().get()
        val screen = VideoTeaserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    /** The presenter asks the feed on its own thread; its answer reaches the screen through the main looper. */
    private fun waitUntil(shown: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, shown())
    }

    @Test
    fun theNewestVideoIsShownAndOpensOnTap() {
        server.enqueue(feed(video("Markets close higher"), video("Older video")))

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.teaserView.visibility)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/videos", sent.encodedPath)
        assertEquals("1", sent.queryParameter("numFetch"))
        assertEquals("video", sent.queryParameter("mediaType"))
        assertEquals("Markets close higher", screen.txtVideoTitle.text.toString())
        assertEquals("Market TV", screen.txtVideoSource.text.toString())
        assertEquals("01.12.2026, 10:05", screen.txtTimeStamp.text.toString())
        assertEquals(View.GONE, screen.txtVideoDuration.visibility)
        assertEquals(View.GONE, screen.progressBar.visibility)

        screen.contentView.performClick()

        val tap = taps.events.single { it.eventName == "event.video.teaser.selected" }
        val data = tap.bundle!!.getSerializable("VIDEO_NEWS_DATA") as VideoInfoVm
        assertEquals("https://videos.example/1.mp4", data.videoUrl)
        assertEquals(listOf("FR0000000001"), data.isins)
    }

    @Test
    fun aFailedLoadOffersRetryWhichLoadsTheVideo() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(feed(video("Markets close higher")))

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.retryButton.visibility)
        assertEquals(View.GONE, screen.teaserView.visibility)

        screen.retryButton.performClick()
        assertEquals(View.VISIBLE, screen.progressBar.visibility)
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.teaserView.visibility)
        assertEquals(View.GONE, screen.retryButton.visibility)
        assertEquals("Markets close higher", screen.txtVideoTitle.text.toString())
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anEmptyFeedShowsTheNoDataText() {
        server.enqueue(feed())

        val screen = open()
        waitUntil { screen.progressBar.visibility == View.GONE }

        assertEquals(View.VISIBLE, screen.txtNoDataAvailable.visibility)
        assertEquals(View.GONE, screen.teaserView.visibility)
        assertEquals(View.GONE, screen.retryButton.visibility)
    }

    private fun selfSignedTls(): SSLContext {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val signature = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
        val now = System.currentTimeMillis()
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(1))
            setIssuer(X500Name("CN=localhost"))
            setSubject(X500Name("CN=localhost"))
            setStartDate(Time(Date(now - 3_600_000)))
            setEndDate(Time(Date(now + 86_400_000)))
            setSignature(signature)
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        }.generateTBSCertificate()
        val signed = Signature.getInstance("SHA256withRSA").run { initSign(keys.private); update(tbs.encoded); sign() }
        val der = DERSequence(ASN1EncodableVector().apply { add(tbs); add(signature); add(DERBitString(signed)) }).encoded
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream())
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("key", keys.private, CharArray(0), arrayOf<Certificate>(certificate))
        }
        val keyManagers = KeyManagerFactory.getInstance("SunX509").apply { init(store, CharArray(0)) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(keyManagers, trustManagers, null) }
    }
}
