/*
 * Builds the real main component, points its data source at the mock server, opens a session
 * profile and attaches the logout view to a bare activity. The test chooses logout from the menu,
 * confirms the dialog, and waits for the pre-home screen to be started. It then checks that the
 * session no longer holds a profile. The component is initialised first, since both the session
 * and the view come from it.
 */
package net.norvemex.mescomptes.logout

import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * Logging out from a screen's menu: the user confirms, the session is closed and the app goes back
 * to the pre-home screen (LogoutView as the logout component fills it from the main component).
 */
@RunWith(RobolectricTestRunner::class)
class LogoutViewTest {

    @Test
    fun `a confirmed logout clears the session and opens the pre-home screen`() {
        // The WAF error view does nothing; no error display is checked here.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        // The start has applied the developer menu's MOCK server.
        AppComponentHolder.getComponent().getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val session = AppComponentHolder.getComponent().getSessionStore()
        // A profile is set so that its removal can be observed after the logout.
        session.profile = User("42", "Jean", null, ProfileType.PART)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // The confirmation is a Material dialog; the build's MesComptes.Theme has no Material attributes.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The view is created and attached to this activity before any menu item is passed to it.
        val view = LogoutView.create(activity)
        view.attach()

        // Items other than logout are left to the caller, so home returns false.
        assertFalse(view.handleMenuItem(RoboMenuItem(android.R.id.home)))
        // The logout item is handled and opens the confirmation dialog read just below.
        assertTrue(view.handleMenuItem(RoboMenuItem(R.id.action_logout)))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Every 20 ms the loop drains the main looper and reads the recorded starts, for up to ten
        // seconds. A slow logout then fails the assertion instead of hanging the test.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(PreHomeActivity::class.java.name, next?.component?.className)
        // Reading the profile after logout throws SessionException, which shows the session was
        // cleared.
        assertTrue(runCatching { session.profile }.exceptionOrNull() is SessionStore.SessionException)
    }
}
