/*
 * Opens the news popup activity with a page URL in its intent. It checks that the popup's web page
 * fragment loads that URL, shows the loading title, and finishes the activity on cancel. A second
 * test recreates the activity, as a rotation would, and expects exactly one web page fragment
 * afterwards.
 */
package com.brataza.cci.mobile.module.news.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.core.utilities.CCIWebViewFragment
import com.melretix.cci.mobile.module.md.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: read a news page in the SDK's popup and close it (news popup activity and its web page fragment). */
@RunWith(RobolectricTestRunner::class)
class CCINewsPopupTest {

    @Before
    fun setUp() {
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragment and its web
     * view exist when the test reads them.
     */
    private fun open() = Robolectric.buildActivity(CCINewsPopupActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CCINewsPopupActivity::class.java)
            .putExtra(CCIWebViewFragment.URL, "https://news.example/articles/1")).setup()

    @Test
    fun theNewsPageOfTheIntentLoadsInThePopupAndCancelClosesIt() {
        val popup = open().get()

        val page = popup.findViewById<WebView>(R.id.cc_common_webview_webView)
        // The shadow records the last URL the web view was asked to load.
        assertEquals("https://news.example/articles/1", shadowOf(page).lastLoadedUrl)
        // The header still holds the loading text right after the load request.
        assertEquals(popup.getString(R.string.cci_loading), popup.findViewById<TextView>(R.id.cc_common_webview_header_text).text.toString())

        popup.findViewById<android.view.View>(R.id.cc_common_webview_header_cancel_btn).performClick()

        assertTrue(popup.isFinishing)
    }

    @Test
    fun aTurnedPopupStillHoldsOneNewsPage() {
        val controller = open()

        // Recreating restores fragments from saved state; the assert below counts the web page
        // fragments after that restore.
        controller.recreate()

        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is CCIWebViewFragment })
    }
}
