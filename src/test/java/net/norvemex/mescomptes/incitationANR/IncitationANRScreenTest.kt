/*
 * Starts the host application, sets a private-customer profile, opens the ANR incitation activity
 * and clicks its close icon. The test requires that closing starts no other activity, finishes the
 * screen and sets result code 400.
 */
package net.norvemex.mescomptes.incitationANR

import android.view.View
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ANR incitation pop-in: the customer declines registering a mobile number for now, which its caller reads as code 400. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class IncitationANRScreenTest {

    /**
     * The application is started and the profile set before `setup()` takes the activity through
     * create, start and resume.
     */
    private fun open() = RuntimeEnvironment.getApplication().let { app ->
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        Robolectric.buildActivity(IncitationANRActivity::class.java, IncitationANRActivity.newIntent(app)).setup().get()
    }

    @Test
    fun `closing the pop-in declines the incitation for now`() {
        val declined = open()
        declined.findViewById<View>(R.id.closePopupImageView).performClick()
        // A null next started activity means closing opened nothing else.
        assertNull(shadowOf(declined).nextStartedActivity)
        assertTrue(declined.isFinishing)
        // The caller reads this result code; the test pins it at 400.
        assertEquals(400, shadowOf(declined).resultCode)
    }
}
