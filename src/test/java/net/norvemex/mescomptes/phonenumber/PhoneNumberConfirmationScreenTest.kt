/*
 * Drives the phone number confirmation activity in Robolectric through its two intent builders,
 * the strong-authentication one (createIntentFromAf90) and the general one. Each builder takes a
 * title resource, a description resource and whether to offer the key pass. The first test reads
 * the texts and closes the screen with the terminate button. The second shows that a zero
 * description hides its view. It then presses the key pass offer once under each state of the 2022
 * key pass flag and feeds a cancelled result back to close the screen. awaitUntil polls until a
 * started activity appears, then the test pops it for checking.
 */
package net.norvemex.mescomptes.phonenumber

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirmation screen after a phone number is saved or a code asked: its texts, the key pass offer, and how it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PhoneNumberConfirmationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // The session store is filled only after start() has run, since the component the store
        // hangs on is built by the host application.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /** Starts go through the app's password check first, which opens them off the main thread. */
    private fun awaitUntil(done: () -> Boolean) {
        // Gives up after ten seconds. If the condition is still false then, the loop just ends and
        // the next assertion fails on a missing started activity instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        // Each round sleeps 20 ms so the other thread can progress, then runs whatever it has
        // posted to the main looper.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * findViewById returns null for an id missing from the layout, which surfaces as a
     * NullPointerException at the caller's .text or .visibility.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)

    @Test
    fun `from the strong authentication, the texts and key pass offer are shown and closing reports success`() {
        // The last argument true is what makes the key pass button visible, as the check on
        // activateKeypassButton below shows.
        val activity = Robolectric.buildActivity(PhoneNumberConfirmationActivity::class.java,
            PhoneNumberConfirmationActivity.createIntentFromAf90(app, R.string.phone_added_title, R.string.phone_added_description, true)).setup().get()

        assertEquals("Numéro enregistré", text(activity, R.id.titleTextView).text.toString())
        assertEquals("Votre numéro de téléphone a bien été enregistré.", text(activity, R.id.descriptionTextView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activateKeypassButton).visibility)

        activity.findViewById<View>(R.id.terminateButton).performClick()
        assertTrue(activity.isFinishing)
        // The result code is read from the activity's shadow after the click, so the terminate
        // button sets RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `without a description nor the key pass offer they are hidden, and the key pass offer opens the key pass of the flag`() {
        val activity = Robolectric.buildActivity(PhoneNumberConfirmationActivity::class.java,
            PhoneNumberConfirmationActivity.createIntent(app, R.string.phone_number_confirm_new_code_title, 0, false)).setup().get()
        // A description resource of 0 hides the description view as GONE, so it takes no room in
        // the layout.
        assertEquals(View.GONE, text(activity, R.id.descriptionTextView).visibility)
        // Without the key pass offer the button is INVISIBLE rather than GONE. It keeps its space,
        // and performClick still reaches its listener, which is why the test can press it just
        // below.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.activateKeypassButton).visibility)

        activity.findViewById<View>(R.id.activateKeypassButton).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // nextStartedActivityForResult removes the entry it returns, so the next awaitUntil waits
        // for a new start rather than seeing this one again.
        assertEquals(KeyPassFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // The flag is changed while the screen is open. The second click picks the 2022 key pass
        // screen, so the flag is read at click time, not when the screen is created.
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 1)
        activity.findViewById<View>(R.id.activateKeypassButton).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val keyPass = shadowOf(activity).nextStartedActivityForResult
        assertEquals(KeypassRewriteNotEnrolledActivity::class.java.name, keyPass.intent.component?.className)

        // Handing back RESULT_CANCELED for the key pass request is enough to make the confirmation
        // screen finish.
        shadowOf(activity).receiveResult(keyPass.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
