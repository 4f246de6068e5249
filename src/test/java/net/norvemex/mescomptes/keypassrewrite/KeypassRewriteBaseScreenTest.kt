/*
 * Before the test, sets a password-level session and turns the NEW_KEYPASS flag on. The test then
 * opens the trampoline for transaction "TX-5" and checks that it starts the validation activity.
 * It then recreates the activity, as on a rotation, and checks that no second validation is
 * started.
 */
package net.norvemex.mescomptes.keypassrewrite

import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The key pass trampoline: opened for a transaction, it opens the validation flow once and hands its result back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class KeypassRewriteBaseScreenTest {

    /**
     * Cast once, since `start()` and `buildIntent` both use the host application.
     */
    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        app.start()
        val store = AppComponentHolder.component.sessionStore
        // The profile must be set before the next line, which builds the Session from
        // `store.profile`.
        store.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The session status carries the PASSWORD security level.
        store.setStatus(Session(store.profile, level = SecurityLevel.PASSWORD))
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 1)
    }

    @Test
    fun `turning the phone while the validation is open does not open a second validation`() {
        val controller = Robolectric.buildActivity(KeypassRewriteBaseActivity::class.java,
            KeypassRewriteBaseActivity.buildIntent(app, "TX-5")).setup()
        // Runs the posted work, so the first start is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading the intent also removes it, so the check after the recreation sees only new
        // starts.
        val validation = shadowOf(controller.get()).nextStartedActivity

        // `recreate` destroys the activity and builds a new one from its saved state, as a
        // rotation would.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(KeypassRewriteValidateTransactionActivity::class.java.name, validation?.component?.className)
        // Null: the recreated activity started nothing.
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }
}
