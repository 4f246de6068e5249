package net.norvemex.mescomptes.checksegment

import android.content.Intent
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.MultiProfileConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The segment gate in front of a screen reserved to some customer segments: the screen asked for opens when the
 * session's segment is one of them, otherwise the user is sent to the home.
 */
@RunWith(RobolectricTestRunner::class)
class CheckSegmentActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val reserved = Intent(app, MultiProfileConfirmationActivity::class.java)

    /** Starts the gate for the segments, as the app does, and returns the screen it then started. */
    private fun openAs(segment: ProfileType, allowed: ArrayList<ProfileType>): Intent {
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit })
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, segment)
        val activity = Robolectric.buildActivity(CheckSegmentActivity::class.java, CheckSegmentActivity.newIntent(app, reserved, allowed)).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the gate closes", activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `a customer of an allowed segment gets the reserved screen`() {
        val next = openAs(ProfileType.PRO, arrayListOf(ProfileType.PART, ProfileType.PRO))

        assertEquals(reserved.component, next.component)
    }

    @Test
    fun `a customer of another segment is sent to the home`() {
        val next = openAs(ProfileType.PART, arrayListOf(ProfileType.PRO))

        assertEquals(AppComponentHolder.component.getLoginFeature().getHomeIntent(app).component, next.component)
    }
}
