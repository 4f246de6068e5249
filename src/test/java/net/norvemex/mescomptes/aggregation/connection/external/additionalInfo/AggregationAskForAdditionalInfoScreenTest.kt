/*
 * Opens the additional-info activity with one six-digit SMS code field for bank "338" and
 * connection 42, then drives it as the bank flow would. One test swaps the activity's presenter
 * for a recorder to see what is sent. Another calls the screen's callbacks directly and follows
 * the started activity with next, which idles the main looper until one appears. A missing field
 * list must stop the activity from opening.
 */
package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo

import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsSubmitter
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.connection.external.AggregationAddExternalAccountSuccessActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.ui.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screen that asks for the fields a bank wants beyond the login: it shows them, lets the customer send them once
 * each is filled, and goes on to another round of fields or to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AggregationAskForAdditionalInfoScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
    /**
     * Number input, shown label, key "sms" and pattern \d{6}; the value "123456" typed below
     * matches it.
     */
    private val code = AggregationAdditionalParamDisplayModel(InputType.TYPE_CLASS_NUMBER, "Code reçu par SMS", "sms", "\\d{6}", null)

    @Before
    fun start() {
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The session at PASSWORD level is built from the profile set on the line before.
        AppComponentHolder.component.sessionStore.setStatus(Session(AppComponentHolder.component.sessionStore.profile, level = SecurityLevel.PASSWORD))
    }

    /** The next screen started, once the password check (off the main thread) lets it through. */
    private fun next(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so posted work
        // runs. It returns null on timeout, which callers turn into a failure with !!.
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }

    /**
     * Each call builds a new activity for bank "338", connection 42 and the one code field.
     */
    private fun open() = Robolectric.buildActivity(AggregationAskForAdditionalInfoActivity::class.java,
        AggregationAskForAdditionalInfoActivity.newIntent(app, "338", 42, mutableListOf(code))).setup().get()

    @Test
    fun `the bank's field is shown, and once filled the values are sent for the connection`() {
        val screen = open()
        val sent = mutableListOf<Pair<Int, List<Pair<String, String>>>>()
        // Replaced after setup, so the click below goes to this recorder.
        screen.presenter = object : AdditionalParamsSubmitter {
            override fun submit(connectionId: Int, fields: List<Pair<String, String>>) { sent += connectionId to fields }
        }
        val validate = screen.findViewById<LoadingButton>(R.id.validateButton)

        assertEquals("Code reçu par SMS", screen.findViewById<TextView>(R.id.labelTextView).text.toString())
        // Disabled while the field is empty; filling it with a matching value enables it.
        assertFalse(validate.isEnabled)
        screen.findViewById<EditText>(R.id.valueEditText).setText("123456")
        assertTrue(validate.isEnabled)
        // The click goes to the inner button of LoadingButton.
        validate.innerButton.performClick()

        // One submission: connection 42 with the field's key paired with the typed value.
        assertEquals(listOf(42 to listOf("sms" to "123456")), sent)
        // The field is locked once the values are sent.
        assertFalse(screen.findViewById<EditText>(R.id.valueEditText).isEnabled)
    }

    @Test
    fun `another round of fields reopens the screen for the same bank, and the end opens the success screen`() {
        val screen = open()
        // The new round carries connection 43; the next intent keeps bank "338", and this screen
        // finishes.
        screen.showParams(43, listOf(code))
        val next = next(screen)!!
        // -1 is only the default, so a missing extra fails the check.
        assertEquals(43, next.getIntExtra("param_connection_id", -1))
        assertEquals("338", next.getStringExtra("param_bank_id"))
        assertTrue(screen.isFinishing)

        val other = open()
        // showSubmitFailure leads to the success activity, and the screen finishes.
        other.showSubmitFailure()
        assertEquals(AggregationAddExternalAccountSuccessActivity::class.java.name, next(other)!!.component!!.className)
        assertTrue(other.isFinishing)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `started without its fields the screen refuses to open`() {
        // The intent has none of the extras newIntent sets; the expected IllegalArgumentException
        // is thrown during setup.
        Robolectric.buildActivity(AggregationAskForAdditionalInfoActivity::class.java,
            Intent(app, AggregationAskForAdditionalInfoActivity::class.java)).setup()
    }
}
