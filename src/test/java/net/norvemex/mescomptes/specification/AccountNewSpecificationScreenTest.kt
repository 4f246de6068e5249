package net.norvemex.mescomptes.specification

import android.os.Looper
import android.widget.TextView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The account characteristics screen, whose interactor its component builds through SpecificationInteractorsFactory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AccountNewSpecificationScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.ACCOUNT_SPECIFICATION, 1)
    }

    @Test
    fun `the screen asks the interactor for the account's characteristics, and with no bank to answer says so in a dialog`() {
        val activity = Robolectric.buildActivity(AccountNewSpecificationActivity::class.java,
            AccountNewSpecificationActivity.createIntent(app, "C-0001")).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals("Vérifiez votre connexion internet puis réessayez.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(0, activity.binding.viewFlipper.displayedChild)
    }
}
