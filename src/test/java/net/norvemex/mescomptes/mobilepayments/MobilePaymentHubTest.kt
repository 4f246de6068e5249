/*
 * Hosts MobilePayFragment in a bare AppCompatActivity and drives its payment cards under
 * Robolectric. The bank's answers come from files written under the mock directory, with the data
 * source factory enabled to read them. mobileNumber writes or deletes the mobile number answer,
 * open sets the PayPal feature state and then adds the fragment, and the two click helpers tap a
 * card and wait for a started screen or a new dialog. waitFor advances the looper's clock as it
 * polls, so delayed work also runs.
 */
package net.norvemex.mescomptes.mobilepayments

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import java.io.File
import java.time.Duration
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.DiscoverLyfPayActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import org.junit.Assert.assertEquals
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
 * The mobile payment hub of the home screen, built by its own component on the main component: the Paylib card checks
 * the mobile number before opening the Paylib activation, the Lyf Pay card opens the app or its discovery, the PayPal
 * card shows as the feature says; the bank's answers are the mock data sources' files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MobilePaymentHubTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Answers are written to this directory as JSON files named after their service.
     */
    private val mock = File(Environment.getExternalStorageDirectory(), "Mock")

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Makes the app's data sources read answers from the mock files instead of the network.
        AppComponentHolder.component.getDataSourceFactory().enabled = true
        // Created before any test writes a file there.
        mock.mkdirs()
    }

    /** The bank's mobile number status: "02" up to date, "04" to update, null no answer. */
    private fun mobileNumber(status: String?) {
        // A null status deletes the file, so the service has no answer to read.
        val file = File(mock, "WS_ANR_recupererNumero.json")
        // Only statutMobile varies between tests. Every other field is the same fixed value each
        // time.
        if (status == null) file.delete() else file.writeText("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"$status",
            "indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. Martin","adresse":"1 rue Haute",
            "codePostal":"75001","nomCommune":"Paris","dateFinCodeActivation":"09/03/2026","dateDuJour":"02/03/2026"}}}""")
    }

    /**
     * Sets the PayPal feature state before the fragment exists, so the fragment can read it when
     * it is created.
     */
    private fun open(paypal: Int): AppCompatActivity {
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.PAYPAL, paypal)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // Applied to the controller's activity before setup, so the app's theme is already in
        // place when onCreate runs.
        controller.get().setTheme(R.style.MesComptes_Theme)
        val activity = controller.setup().get()
        // commitNow attaches the fragment and creates its views at once, so the cards can be found
        // as soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MobilePayFragment.newInstance()).commitNow()
        return activity
    }

    /**
     * Checks done before each pause. idleFor moves the looper's clock forward 20 ms, which also
     * runs callbacks posted with a delay.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * nextStartedActivity removes the intent it returns, so the next call waits for a new start
     * rather than finding this one. It returns null if nothing started within the wait.
     */
    private fun AppCompatActivity.clickAndAwaitScreen(id: Int): String? {
        findViewById<View>(id).performClick()
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    /**
     * Keeps the dialog that was latest before the tap, so a dialog already open is not mistaken
     * for the answer to this tap. The result is that dialog's message text.
     */
    private fun AppCompatActivity.clickAndAwaitDialog(id: Int): String {
        val before = ShadowDialog.getLatestDialog()
        findViewById<View>(id).performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun `with an up to date mobile number the Paylib card opens the Paylib activation, and the enabled PayPal card its eligibility check`() {
        mobileNumber("02")
        val hub = open(paypal = 1)

        // Each call consumes the screen it started, so the PayPal check below sees only what its
        // own tap opened.
        assertEquals(PaylibActivity::class.java.name, hub.clickAndAwaitScreen(R.id.paylibCardView))
        assertEquals(PaypalEligibilityCheckActivity::class.java.name, hub.clickAndAwaitScreen(R.id.paypalCardView))
    }

    @Test
    fun `a mobile number to update asks for the key pass, no answer shows the general error, and a hidden PayPal has no card`() {
        mobileNumber("04")
        val hub = open(paypal = 2)
        // Waits until the card is hidden, so the visibility asserted at the end is checked against
        // a settled state.
        waitFor { hub.findViewById<View>(R.id.paypalCardView).visibility == View.GONE }

        assertEquals(app.getString(R.string.keypass_not_accessible), hub.clickAndAwaitDialog(R.id.paylibCardView))
        // Dismissed so that the next tap's dialog is the only one showing.
        ShadowDialog.getLatestDialog().dismiss()
        mobileNumber(null)
        // Clears the status cache under this key as well as deleting the file, so the second tap
        // cannot rely on the "04" status read by the first tap.
        AppComponentHolder.component.getCacheManager().remove("phoneNumberStatus")
        assertEquals(app.getString(R.string.generic_error), hub.clickAndAwaitDialog(R.id.paylibCardView))
        assertEquals(View.GONE, hub.findViewById<View>(R.id.paypalCardView).visibility)
    }

    @Test
    fun `without Lyf Pay on the phone its card opens the Lyf Pay discovery, and a disabled PayPal card says why instead of opening`() {
        mobileNumber("02")
        val hub = open(paypal = 0)

        assertEquals(DiscoverLyfPayActivity::class.java.name, hub.clickAndAwaitScreen(R.id.lyfPayCardView))
        // The dialog's text is not checked here. The tap only has to raise a dialog instead of
        // opening a screen.
        hub.clickAndAwaitDialog(R.id.paypalCardView)
        // The Lyf Pay start was consumed just above, so null means the PayPal tap started nothing.
        assertEquals(null, shadowOf(hub).nextStartedActivity)
    }
}
