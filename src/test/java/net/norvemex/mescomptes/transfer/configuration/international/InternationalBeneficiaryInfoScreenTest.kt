/*
 * Opens UnitInternationalTransferBeneficiaryInfoActivity with the beneficiary-update flag set to a
 * given state, clicks its complete-beneficiary button, idles the main looper and checks the
 * outcome. open repeats the whole setup for each test, starting the application and setting the
 * same PART profile and flag before the activity exists. With state 1 the screen is expected to
 * finish with RESULT_OK; with state 0 it stays open and shows a dialog.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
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
import org.robolectric.shadows.ShadowDialog

/**
 * The notice that an international transfer's beneficiary must be completed: with the beneficiary update on, its
 * button hands back to the transfer to complete it; with the update turned off, it says the feature is unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class InternationalBeneficiaryInfoScreenTest {

    private fun open(updateState: Int): UnitInternationalTransferBeneficiaryInfoActivity {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Set before the activity is built, so the state is already in place when the screen reads
        // the flag.
        AppComponentHolder.component.featureFlipper.setFeatureState(FeatureFlag.UPDATE_BENEFICIARY, updateState)
        val activity = Robolectric.buildActivity(UnitInternationalTransferBeneficiaryInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UnitInternationalTransferBeneficiaryInfoActivity::class.java)).setup().get()
        // The click and the looper idle happen inside open, so each test only inspects the settled
        // result.
        activity.findViewById<View>(R.id.beneficiaryInfoInternationalTransferCompleteBeneficiaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `with the beneficiary update on, completing hands the beneficiary back to the transfer`() {
        val activity = open(updateState = 1)

        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `with the beneficiary update off, completing says the feature is unavailable and stays`() {
        val activity = open(updateState = 0)

        assertEquals(false, activity.isFinishing)
        // Only the presence of a dialog is checked, not its text.
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
