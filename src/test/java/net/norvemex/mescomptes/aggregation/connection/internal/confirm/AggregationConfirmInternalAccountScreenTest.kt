/*
 * Robolectric tests of the screen that confirms adding an internal account, opened through
 * createIntent with agency "00123" and account "01234567890". Before each test, the host
 * application is started and the session store gets a PART profile and a PASSWORD-level session.
 * Both tests wait on waitFor, which keeps running the main looper until the screen has filled its
 * views. The first test checks the displayed fields, then the confirm button being turned off and
 * back on around an unanswered confirmation. The second calls onConfirmed directly and reads the
 * extras of the recap intent it starts.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.connection.internal.recap.AggregationInternalAccountRecapActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The confirmation of an account of the group added to the customer's: it shows the agency, the masked account
 * number and the date before the customer confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AggregationConfirmInternalAccountScreenTest {

    /**
     * Cast to ScreenHostApplication so start() can be called on it before each test.
     */
    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        app.start()
        // The profile must be stored first, because the next line builds the Session from the
        // profile it reads back.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.sessionStore.setStatus(Session(AppComponentHolder.component.sessionStore.profile, level = SecurityLevel.PASSWORD))
    }

    /**
     * Polls done() for up to 10 seconds and returns quietly on timeout, so a screen that never
     * fills fails on the asserts that follow, not here.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Running the main looper executes the work posted to it, such as view updates from a
            // load, which the test thread would otherwise never run.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * test reads them.
     */
    private fun open() = Robolectric.buildActivity(AggregationConfirmInternalAccountActivity::class.java,
        AggregationConfirmInternalAccountActivity.createIntent(app, "00123", "01234567890")).setup().get()

    @Test
    fun `the screen shows the account to add, and a confirmation nobody answers gives the error and the button back`() {
        val screen = open()
        val agency = screen.findViewById<TextView>(R.id.agencyNumberTextView)
        waitFor { agency.text.isNotEmpty() }

        assertEquals("00123", agency.text.toString())
        // The expected text comes from the app's own masked-number formatter, so the test does not
        // depend on how the number is masked.
        assertEquals(AppComponentHolder.component.getMaskedNumberFormatter().formatShort("01234567890"),
            screen.findViewById<TextView>(R.id.accountNumberTextView).text.toString())
        // The expected date is read back from the activity's addingDate property rather than fixed
        // in the test.
        assertEquals(screen.addingDate, screen.findViewById<TextView>(R.id.addingDateTextView).text.toString())

        val confirm = screen.findViewById<LoadingButton>(R.id.confirmAddingInternalAccountButton)
        // The click goes to the LoadingButton's inner button, and the enabled state is read on the
        // LoadingButton itself.
        confirm.innerButton.performClick()
        // Checked before the looper runs, so this is the state set synchronously by the click.
        assertFalse(confirm.isEnabled)
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowDialog.getLatestDialog())
        // The button is enabled again once the error dialog has appeared.
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun `once confirmed, the recap screen gets the agency, the account and the date`() {
        val screen = open()
        // addingDate is passed to the recap, so the test waits until the screen has set it.
        waitFor { screen.addingDate != null }
        screen.onConfirmed()

        var recap: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so `also` keeps it in
        // recap before the loop checks it.
        waitFor { shadowOf(screen).nextStartedActivity?.also { recap = it } != null }
        assertEquals(AggregationInternalAccountRecapActivity::class.java.name, recap!!.component!!.className)
        // The three extras are compared in order against agency, account and date.
        assertEquals(listOf("00123", "01234567890", screen.addingDate),
            listOf("param_office", "param_account", "param_date").map { recap!!.getStringExtra(it) })
    }
}
