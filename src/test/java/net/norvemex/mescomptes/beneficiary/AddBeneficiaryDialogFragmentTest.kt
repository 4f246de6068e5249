/*
 * Robolectric tests of AddBeneficiaryDialogFragment shown on a plain AppCompatActivity host.
 * Before each test, both add-beneficiary feature flags are turned on. choose stores a PART profile
 * with a given flags map, shows the sheet, taps France or Abroad and runs the main looper. Each
 * test then checks which activity the host started, or the dialog shown when nothing is started.
 */
package net.norvemex.mescomptes.beneficiary

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity
import net.norvemex.mescomptes.beneficiary.international.introduction.AddInternationalBeneficiaryIntroductionActivity
import net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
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
import org.robolectric.shadows.ShadowDialog

/**
 * The add-beneficiary sheet of the beneficiary list: the choice of a French or a foreign account opens the form that
 * the feature flags and the customer's international transfer option allow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AddBeneficiaryDialogFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        app.start()
        // Both flags are set to 1, so every test reaches the French and foreign forms unless the
        // profile blocks them.
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.ADD_SEPA_FRANCE_BENEFICIARY, 1)
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.ADD_INTERNATIONAL_BENEFICIARY, 1)
    }

    private fun choose(flags: Map<String, Boolean>, choice: Int): AppCompatActivity {
        // The map is the fifth User argument; the tests use the keys
        // "isVirementInternationalActivated" and "add_inter_benef_display_info".
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART, flags)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // The theme is set on the activity before setup() runs onCreate, so it applies to the host
        // and to the sheet it shows.
        controller.get().setTheme(R.style.MesComptes_Theme)
        val host = controller.setup().get()
        val sheet = AddBeneficiaryDialogFragment.newInstance()
        // showNow commits the fragment synchronously, so the dialog and its views exist on the
        // next line.
        sheet.showNow(host.supportFragmentManager, null)
        sheet.dialog!!.findViewById<TextView>(choice).performClick()
        // Runs the work posted by the click, such as starting the next screen and removing the
        // sheet, before the test reads the host.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /**
     * Returns null when nothing was started; each call removes one intent, so a second call only
     * sees a second start.
     */
    private fun started(host: AppCompatActivity) = shadowOf(host).nextStartedActivity?.component?.className

    @Test
    fun `a French account opens the SEPA form`() {
        val host = choose(emptyMap(), R.id.beneficiaryCountryChoiceFranceText)
        assertEquals(AddSepaFranceBeneficiaryActivity::class.java.name, started(host))
        // The fragment list being empty shows that the sheet was removed after the choice.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun `with the international option on, a foreign account opens the introduction that the profile asks for`() {
        // With "add_inter_benef_display_info" also true, the foreign choice opens the introduction
        // rather than the form.
        val host = choose(mapOf("isVirementInternationalActivated" to true, "add_inter_benef_display_info" to true), R.id.beneficiaryCountryChoiceAbroadText)
        assertEquals(AddInternationalBeneficiaryIntroductionActivity::class.java.name, started(host))
        // The second read is null, so the choice started exactly one activity.
        assertEquals(null, started(host))
    }

    @Test
    fun `with the international option on and no introduction asked, a foreign account opens the form`() {
        // Without "add_inter_benef_display_info", the same choice opens the information form
        // directly.
        assertEquals(AddInternationalBeneficiaryInformationActivity::class.java.name,
            started(choose(mapOf("isVirementInternationalActivated" to true), R.id.beneficiaryCountryChoiceAbroadText)))
    }

    @Test
    fun `without the international option, a foreign account asks to activate it`() {
        val host = choose(emptyMap(), R.id.beneficiaryCountryChoiceAbroadText)
        // Without the international flag in the profile, a dialog asks to activate the option.
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.beneficiaries_add_international_activate_option_message),
            popup.findViewById<TextView>(android.R.id.message).text.toString())
        // Nothing is started while the activation dialog is shown.
        assertEquals(null, started(host))
    }
}
