/*
 * Checks the personal loan insurance disclaimer screen in a Robolectric host. The test fills the
 * personal loan scope's shared infrastructure with a loan name, a process type and the DIMC
 * insurance code before the activity is built, so those values are already there when it starts.
 * It then gives the screen's background work time to finish and reads the under-sixty bullet: its
 * visibility, its text and its tint. It also checks that no dialog was opened on the way.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.personalloan.PersonalLoanComponent
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The personal loan's insurance disclaimer, opened as the insurance step opens it once an insurance with a disclaimer is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PersonalLoanInsuranceDisclaimerScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Runs after the host application has started its component, so the session store exists;
        // every screen built in this class sees this profile.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @Test
    fun `with the mandatory insurance chosen, the screen shows the under-sixty condition as a bullet point in the bullet colour`() {
        // The personal loan scope is fetched from the scope manager and cast to its AppComponent
        // to reach commonInfrastructureProvider; if the scope holds another implementation the
        // cast throws a ClassCastException.
        val loan = AppComponentHolder.component.scopeManager.get(PersonalLoanRootComponent::class.java) as PersonalLoanComponent.AppComponent
        loan.commonInfrastructureProvider.get().apply { currentPersonalLoanName = "Prêt auto"; processType = "001"; insuranceCode = InsuranceCode.DIMC }

        val activity = Robolectric.buildActivity(PersonalLoanInsuranceDisclaimerActivity::class.java,
            PersonalLoanInsuranceDisclaimerActivity.createIntent(app)).setup().get()
        // Ten rounds of a 50 ms sleep followed by running the main looper's queued tasks give
        // off-thread work about half a second to post its results. The count is fixed rather than
        // tied to a condition, so a slower load would leave the checks below reading an unfinished
        // screen.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val bullet = activity.findViewById<View>(R.id.lessThanSixtyYearsConditionTextView)
        assertEquals(View.VISIBLE, bullet.visibility)
        assertEquals("Avoir moins de 60 ans", bullet.findViewById<TextView>(R.id.bulletPointTextView).text.toString())
        // PorterDuffColorFilter compares equal on colour and mode, so the bullet image must be
        // tinted with exactly mcGreenDark in SRC_ATOP mode.
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(app, R.color.mcGreenDark), PorterDuff.Mode.SRC_ATOP),
            bullet.findViewById<ImageView>(R.id.bulletPointImageView).colorFilter)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
