package net.norvemex.mescomptes.paylib.activation

import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.paylib.PaylibFragmentActivity
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.untouched
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
 * The Paylib activation screen, opened as the mobile payment hub opens it, through its activation component on the
 * main component: where the activation is not offered on this device it hands over to the Paylib SDK's home; a
 * customer the bank knows with a wallet but no active key pass here is sent to the key pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PaylibActivationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.REFONTE_PAYLIB, 0)
        // The key pass manager stands on the device's key pass SDK (TrustSdk), which cannot start here; these screens
        // only hand it on.
        (AppComponentHolder.component as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            Provider { untouched(KeypassRewriteManager::class.java) }
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun sdkHomeOpenedFrom(isP2P: Boolean): Int {
        val screen = Robolectric.buildActivity(PaylibActivity::class.java, PaylibActivity.createIntent(app, isP2P)).setup().get()
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PaylibFragmentActivity::class.java.name, started.component!!.className)
        assertTrue(screen.isFinishing)
        return started.getIntExtra("EXTRA_TAG", -1)
    }

    @Test
    fun `with the new activation off, the screen hands over to the SDK's Paylib home, or its full screen home for a transfer`() {
        assertEquals(0, sdkHomeOpenedFrom(isP2P = false))
        assertEquals(12, sdkHomeOpenedFrom(isP2P = true))
    }

    @Test
    fun `a customer whose wallet exists but whose key pass is not active here is sent to the key pass screen`() {
        val bank = MockWebServer().apply { start() }
        bank.enqueue(MockResponse().setBody("""{"walletExist":true,"accounts":[{"cypheredSupportType":"****4092","preferential":true,
            "supportAccount":"0082900003944092","supportTypeAccount":"Compte de chèques"}],"user":{"civility":"M.","userId":"U1",
            "codeOpNine":0,"familyName":"Martin","telephoneNumber":"0612345678"}}"""))
        // The services of the versioning catalogue, as the splash screen hands them over.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3 to VersioningUrl(bank.url("/paylib/eligibility").toString())))
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.REFONTE_PAYLIB, 1)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 0)

        val screen = Robolectric.buildActivity(PaylibActivity::class.java, PaylibActivity.createIntent(app)).setup().get()
        awaitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }

        assertEquals(KeyPassFragmentActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult?.intent?.component?.className)
        assertEquals("/paylib/eligibility", bank.takeRequest().path)
        bank.shutdown()
    }
}
