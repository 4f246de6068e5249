/*
 * Opens the Green developer menu and clicks its server buttons to check what they write into the
 * user preferences and the data source factory. Before each test, the test application is started
 * and Robolectric's package manager is given an application icon. AppConfig.logEnabled decides
 * whether the menu behaves as a developer build. One test turns it on, and the @After resets it to
 * false, so the other tests run as non-developer builds. In those builds the MOCK button throws
 * IllegalArgumentException. Each click is followed by idling the main looper, so work the click
 * posted has run before preferences are read.
 */
package net.norvemex.mescomptes.developer

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.keypass.KeyPassEnvironment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.webview.test.WebViewTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Green developer menu: its server buttons choose the server that the app's next start applies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class DeveloperMenuGreenActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test takes the application Robolectric set
     * up for it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The menu shows the app's icon, which Robolectric's package manager gives once told.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(0xFF00AA00.toInt()))
    }

    @After
    fun release() {
        // Resetting keeps the developer-build setting from carrying into the next test. Otherwise
        // the refusal test would no longer throw.
        AppConfig.logEnabled = false
    }

    private fun open(): DeveloperMenuGreenActivity =
        Robolectric.buildActivity(DeveloperMenuGreenActivity::class.java).setup().get()

    @Test
    fun `in a developer build the menu shows the Green servers and its MOCK button chooses the local server`() {
        // Set before open(), so the menu is built as in a developer build.
        AppConfig.logEnabled = true
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.sectionOne.firstRow.visibility)
        assertEquals(View.VISIBLE, activity.binding.sectionTwo.secondLayout.visibility)

        activity.binding.sectionOne.seventhButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val main = AppComponentHolder.component
        val developerPreferences = main.getUserPreferences()
        // The MOCK button stores localhost and the staging key pass, switches the data source
        // factory to the MOCK server and enables it, and unchecks certificate pinning.
        assertEquals("localhost", developerPreferences.getString("selected_server", null))
        assertEquals(KeyPassEnvironment.STAGING.name, developerPreferences.getString("keypass_env", null))
        assertEquals("MOCK", main.getDataSourceFactory().server.name)
        assertTrue(main.getDataSourceFactory().enabled)
        assertTrue(activity.binding.sectionOne.seventhButton.isActivated)
        assertFalse(activity.binding.sectionOne.switchControl.isChecked)
    }

    @Test
    fun `the production button chooses the release key pass with pinning, a grid server names itself on the servers button`() {
        val activity = open()

        // The production button stores the release key pass and leaves pinning checked.
        activity.binding.sectionOne.sixthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyPassEnvironment.RELEASE.name, AppComponentHolder.component.getUserPreferences().getString("keypass_env", null))
        assertTrue(activity.binding.sectionOne.switchControl.isChecked)

        activity.binding.sectionTwo.fourthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After a grid button is clicked, the servers button shows that server's short name and
        // the preferences hold its host.
        assertEquals("A1S1", activity.binding.sectionOne.eighthButton.text.toString())
        assertEquals("prod-dc1a-s1.portal.bank.example", AppComponentHolder.component.getUserPreferences().getString("selected_server", null))
    }

    @Test
    fun `the web view button opens the test web view`() {
        val activity = open()
        val button = activity.findViewById<Button>(R.id.button_common_webview)
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()

        // nextStartedActivity takes the intent off Robolectric's queue of started activities, so
        // it can be read only once.
        assertEquals(WebViewTestActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun `outside a developer build the network settings refuse the local server`() {
        val activity = open()

        // The exception reaches performClick synchronously, so assertThrows sees it.
        assertThrows(IllegalArgumentException::class.java) { activity.binding.sectionOne.seventhButton.performClick() }
        // Certificate pinning stays on.
        assertTrue(activity.binding.sectionOne.switchControl.isChecked)
    }
}
