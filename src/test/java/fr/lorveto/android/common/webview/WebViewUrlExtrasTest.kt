/*
 * Calls BaseWebViewController's static helpers on a blank Intent and reads the extras back by
 * their raw key strings. Renaming a key or changing its value type breaks these checks.
 */
package fr.lorveto.android.common.webview

import android.content.Intent
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The extras that the app's web view screens read to pick their page and title. */
@RunWith(RobolectricTestRunner::class)
class WebViewUrlExtrasTest {

    @Test
    fun catalogPageCarriesItsEndpointAndTitle() {
        val intent = Intent()
        // The null third argument is passed as is; the title asserted below is the one
        // BaseWebViewController picks for LEGAL_NOTICE.
        BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.LEGAL_NOTICE, null)

        assertEquals(ServiceEndpoint.LEGAL_NOTICE, intent.getSerializableExtra("EXTRA_URL"))
        assertEquals(0, intent.getIntExtra("EXTRA_TYPE", 0))
        // A default of -1 means a missing title makes the getString lookup below fail rather than
        // match.
        val title = intent.getIntExtra("EXTRA_TITLE", -1)
        assertEquals("Mentions légales", RuntimeEnvironment.getApplication().getString(title))
    }

    @Test
    fun endpointWithoutTitleGetsNone() {
        // getTitle answers -1 for an endpoint that has no title.
        assertEquals(-1, BaseWebViewController.getTitle(ServiceEndpoint.SPONSORSHIP_FREELANCE))
    }
}
