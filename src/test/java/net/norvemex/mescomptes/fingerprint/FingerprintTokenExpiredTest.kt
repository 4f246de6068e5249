/*
 * Runs FingerprintHandler's token retry path on a background thread while a real screen is in
 * front, then plays the user's answer on the password screen it opens. The test thread keeps
 * idling the main looper until a start-for-result appears, and feeds the chosen result back. The
 * handler's outcome is then read within ten seconds. Both answers go to the same screen, in order,
 * so the first exchange is fully consumed before the second starts.
 */
package net.norvemex.mescomptes.fingerprint

import android.app.Activity
import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.MultiProfileConfirmationActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A bank request answered "fingerprint token expired" while a screen is shown: the screen asks the password, and the
 * request is replayed once the password is given, or left failed when the user cancels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class FingerprintTokenExpiredTest {

    /** The request's error handling, run off the main thread as the network calls are, while the screen answers. */
    private fun expireWhileShowing(screen: Activity, passwordResult: Int): GlobalErrorAction {
        val handler = FingerprintHandler(AppComponentHolder.component.getFingerprintInteractor())
        // handleTokenRetry runs off the test thread, leaving that thread free to idle the main
        // looper and deliver the password result. The get below waits at most ten seconds for the
        // outcome.
        val request = CompletableFuture.supplyAsync { handler.handleTokenRetry() }
        var asked: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (asked == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivityForResult pops the started intent, so each start is seen once. It
            // must carry request code 43.
            asked = shadowOf(screen).nextStartedActivityForResult?.let { started ->
                assertEquals(43, started.requestCode)
                started.intent
            }
        }
        assertNotNull("the password is asked", asked)
        assertEquals(VerifyPasswordActivity::class.java.name, asked!!.component!!.className)
        // Delivering the result to the screen lets the background call finish. RESULT_OK is
        // expected to give SuccessWithRetry, and RESULT_CANCELED NotHandled.
        shadowOf(screen).receiveResult(asked, passwordResult, null)
        return request.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun `the password given replays the request, a cancelled one leaves it failed`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        val screen = Robolectric.buildActivity(MultiProfileConfirmationActivity::class.java,
            MultiProfileConfirmationActivity.createIntent(app)).setup().get()

        assertEquals(GlobalErrorAction.SuccessWithRetry, expireWhileShowing(screen, Activity.RESULT_OK))
        assertEquals(GlobalErrorAction.NotHandled, expireWhileShowing(screen, Activity.RESULT_CANCELED))
    }
}
