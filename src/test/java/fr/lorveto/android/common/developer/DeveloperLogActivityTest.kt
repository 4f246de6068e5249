/*
 * Opens the developer log screen under Robolectric, waits for its log read to finish, then hands
 * it text directly to check display and search highlighting. Since the read ends in the error
 * message, the tests supply the log text themselves through displayLogcat.
 */
package fr.lorveto.android.common.developer

import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import fr.lorveto.android.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeveloperLogActivityTest {

    /**
     * Waits at most 10 s for the screen to store a read result in logcat, idling the main looper
     * after each 20 ms sleep. It returns at the deadline without failing.
     */
    private fun waitForLog(activity: DeveloperLogActivity) {
        val end = System.currentTimeMillis() + 10_000
        while (activity.logcat == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the screen shows its title and the log it read, and a search marks the matches`() {
        val activity = Robolectric.buildActivity(DeveloperLogActivity::class.java).setup().get()
        waitForLog(activity)

        assertEquals(activity.getString(R.string.developer_log_title), activity.supportActionBar!!.title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.logcat_text_view).visibility)
        // The host has no logcat command: the screen says that the log could not be read.
        assertEquals(activity.getString(R.string.logcat_read_error), activity.logcatTextView.text.toString())

        activity.displayLogcat("line one<br>line two")
        // Submitting "two" returns true and leaves a single StyleSpan, which covers the only
        // match.
        assertTrue(activity.onQueryTextSubmit("two"))
        val text = activity.logcatTextView.text as Spanned
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("two", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }

    @Test
    fun `a screen recreated before its log was read reads it again and keeps the log's lines`() {
        // setup(Bundle()) passes a saved state, as when the screen is recreated, and the read
        // still runs again.
        val activity = Robolectric.buildActivity(DeveloperLogActivity::class.java).setup(Bundle()).get()
        waitForLog(activity)
        assertEquals(activity.getString(R.string.logcat_read_error), activity.logcatTextView.text.toString())

        // Plain newlines, the trailing one included, come back unchanged in the text view.
        activity.displayLogcat("line one\nline two\n")
        assertEquals("line one\nline two\n", activity.logcatTextView.text.toString())
    }
}
