/*
 * Opens the KYC awareness activity through `createIntent` with a priority, a step and an origin.
 * It checks the texts, the visibility and the flipper child the screen renders, and how it
 * finishes. Rendering arrives asynchronously, so each check first calls `settle`, which polls
 * until the title is non-empty or the screen is finishing. DATA at step four and DOC at step one
 * give different texts. NONE finishes by itself. Back at step three finishes with
 * RESULT_FIRST_USER from the TRANSFER origin but RESULT_CANCELED from POPUP.
 */
package net.norvemex.mescomptes.kyc.gsk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The KYC awareness screen: the level of the bank's request for personal data or documents, and leaving it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class KycAwarenessScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Set after the start, since the store belongs to the started component.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * `setup()` takes the activity to resumed; its content may still be empty until `settle` runs.
     */
    private fun open(priority: PrioritySolicitation, step: SolicitationStep, origin: OriginScreen): Activity =
        Robolectric.buildActivity(
            KycAwarenessAndCoercionActivity::class.java,
            KycAwarenessAndCoercionActivity.createIntent(app, priority, step, origin)
        ).setup().get()

    /** The screen's controller runs on a background thread, then renders on the main one. */
    private fun settle(until: () -> Boolean) {
        // Ten-second deadline. `settle` does not fail on timeout; the assertion that follows does.
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more `idle` after the loop runs any tasks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the text of the TextView with the given id, for comparing with expected strings.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the screen shows the level of the data or documents request`() {
        val data = open(PrioritySolicitation.DATA, SolicitationStep.STEP4, OriginScreen.CARDS)
        // Waits on a non-empty title, which shows the controller's result has been rendered.
        settle { data.text(R.id.kycWarningTitleTextView).isNotEmpty() }
        assertEquals("Urgent", data.text(R.id.kycWarningTitleTextView))
        assertEquals(app.getString(R.string.kyc_data_warning_step_four), data.text(R.id.kycWarningTextView))
        assertEquals(app.getString(R.string.kyc_warning_red_second_part_mc_step_four), data.text(R.id.kycDescriptionHeaderTextView))
        assertEquals("Mettre à jour mes informations", data.text(R.id.kycPersonalInfoUploadButton))
        // The step four description is visible only for this request; the DOC case below expects
        // it gone.
        assertEquals(View.VISIBLE, data.findViewById<View>(R.id.kycStep4DescriptionTextView).visibility)
        // The flipper shows its second child (index 1) for DATA at step four, and its first child
        // for DOC at step one.
        assertEquals(1, data.findViewById<ViewFlipper>(R.id.kycLaterAndContactViewFlipper).displayedChild)

        val doc = open(PrioritySolicitation.DOC, SolicitationStep.STEP1, OriginScreen.PROFILE)
        settle { doc.text(R.id.kycWarningTitleTextView).isNotEmpty() }
        assertEquals("Action requise", doc.text(R.id.kycWarningTitleTextView))
        // For DOC, the texts are compared as literal French strings rather than resource ids.
        assertEquals("Des justificatifs vous sont demandés.", doc.text(R.id.kycWarningTextView))
        assertEquals("Transmettre mes justificatifs", doc.text(R.id.kycPersonalInfoUploadButton))
        assertEquals(View.GONE, doc.findViewById<View>(R.id.kycStep4DescriptionTextView).visibility)
        assertEquals(0, doc.findViewById<ViewFlipper>(R.id.kycLaterAndContactViewFlipper).displayedChild)
    }

    @Test
    fun `leaving at step three blocks the feature, from a pop-up it only closes, and no request closes at once`() {
        val none = open(PrioritySolicitation.NONE, SolicitationStep.UNKNOWN, OriginScreen.CARDS)
        // With no request, nothing is rendered, so the wait is on `isFinishing` instead of the
        // title.
        settle { none.isFinishing }
        assertTrue(none.isFinishing)

        val feature = open(PrioritySolicitation.DATA, SolicitationStep.STEP3, OriginScreen.TRANSFER)
        settle { feature.text(R.id.kycWarningTitleTextView).isNotEmpty() }
        // The screen is still open before back, so the finish below comes from back.
        assertFalse(feature.isFinishing)
        feature.onBackPressed()
        settle { feature.isFinishing }
        assertTrue(feature.isFinishing)
        // RESULT_FIRST_USER is 1 on Android; here it is the result for leaving from a feature.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(feature).resultCode)

        val popup = open(PrioritySolicitation.DATA, SolicitationStep.STEP3, OriginScreen.POPUP)
        settle { popup.text(R.id.kycWarningTitleTextView).isNotEmpty() }
        popup.onBackPressed()
        settle { popup.isFinishing }
        assertTrue(popup.isFinishing)
        // From a pop-up, back finishes with RESULT_CANCELED (0).
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).resultCode)
    }
}
