package net.norvemex.mescomptes.paylib

import android.os.Bundle
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import com.talnora.fpl.bnpp.paylib.api.PaylibManager
import fr.lorveto.android.common.paylib.PaylibConfig
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.untouched
import javax.inject.Provider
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

/**
 * The screen that hosts the Paylib SDK in the app: opened, it starts the SDK with the app's settings; the SDK's requests
 * to authenticate, enrol the key pass or go home open the app's key pass screens (new or legacy as the 2022 key pass
 * flag says) and its mobile number route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaylibSdkHostTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        PaylibManager.instance = null
        com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder.instance = null
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The key pass manager stands on the device's key pass SDK (TrustSdk), which cannot start here; these screens
        // only hand it on.
        (AppComponentHolder.component as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            Provider { untouched(KeypassRewriteManager::class.java) }
    }

    private fun host(newKeyPass: Int): PaylibFragmentActivity {
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, newKeyPass)
        // Created only: once started, the SDK's home screen would be shown, but its layout stand-in has no content container.
        val host = Robolectric.buildActivity(PaylibFragmentActivity::class.java, PaylibFragmentActivity.newIntent(app)).create().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (PaylibManager.getInstance().initialized != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return host
    }

    /** The SDK asks [host] to go to [tag]; answers the screen started, its request code and its transaction id. */
    private fun sdkAsks(host: PaylibFragmentActivity, tag: Int, transactionId: String? = null): Triple<String, Int, String?> {
        host.paylibDelegate.onNavigate(tag, transactionId?.let { Bundle().apply { putString("transactionId", it) } })
        val started = shadowOf(host).nextStartedActivityForResult
        return Triple(started.intent.component!!.className, started.requestCode, started.intent.getStringExtra("TransactionID"))
    }

    @Test
    fun `with the legacy key pass, the SDK's authentication and enrolment requests open the key pass screen, and home the mobile number route`() {
        val host = host(newKeyPass = 0)
        assertTrue(PaylibManager.getInstance().settings is PaylibConfig)

        assertEquals(Triple(KeyPassFragmentActivity::class.java.name, 444, "TX-9"), sdkAsks(host, 101, "TX-9"))
        assertEquals(Triple(KeyPassFragmentActivity::class.java.name, 111, null), sdkAsks(host, 102))
        host.paylibDelegate.onNavigate(108, null)
        assertEquals(PhoneNumberRouterActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun `with the 2022 key pass, the same requests open its validation and enrolment screens, and the SDK closing closes the host`() {
        val host = host(newKeyPass = 1)

        assertEquals(Triple(KeypassRewriteValidateTransactionActivity::class.java.name, 999, "TX-9"), sdkAsks(host, 103, "TX-9"))
        assertEquals(Triple(KeypassRewriteNotEnrolledActivity::class.java.name, 222, null), sdkAsks(host, 106))
        host.paylibDelegate.onNavigate(100, null)
        assertTrue(host.isFinishing)
    }
}
