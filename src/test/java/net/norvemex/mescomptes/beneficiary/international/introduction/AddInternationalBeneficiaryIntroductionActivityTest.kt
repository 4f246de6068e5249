/*
 * Starts the app host and puts a personal profile with the international transfer flag turned on
 * into the shared session store. It then builds the introduction screen and polls the main looper
 * until the screen starts another activity or ten seconds pass. The checks expect that activity to
 * be the information form and the introduction to be finishing.
 */
package net.norvemex.mescomptes.beneficiary.international.introduction

import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The introduction to adding a foreign beneficiary, for a customer who no longer asks for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AddInternationalBeneficiaryIntroductionActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Test
    fun `without the introduction asked, the form opens and the introduction closes so back does not return to it`() {
        app.start()
        // The profile is set before the activity is built, so it is already in place when the
        // screen starts. Its map holds the flag named for international transfers, set to true.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART,
            mapOf("isVirementInternationalActivated" to true))
        val intro = Robolectric.buildActivity(AddInternationalBeneficiaryIntroductionActivity::class.java,
            AddInternationalBeneficiaryIntroductionActivity.createIntent(app)).setup().get()
        // Polls every 20 ms and drains the main looper each time so that posted work runs. The
        // loop stops once a started activity is seen or 10,000 ms have passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(intro).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // peekNextStartedActivity in the loop leaves the intent in place, so nextStartedActivity
        // still returns it here. A null intent or component fails the comparison instead of
        // throwing.
        assertEquals(AddInternationalBeneficiaryInformationActivity::class.java.name, shadowOf(intro).nextStartedActivity?.component?.className)
        // Finishing is what keeps back from returning to the introduction.
        assertTrue(intro.isFinishing)
    }
}
