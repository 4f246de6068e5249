/*
 * Covers the expert review screen in two ways. The first test builds the full activity for id "R1"
 * and, with no bank answering, waits up to 10 s for a dialog. The second test only creates the
 * activity and wraps it in a view that delegates to it but keeps showError codes. Two
 * ExpertReviewPresenter instances then run against a fake repository and an executor that runs
 * each task at once.
 */
package net.norvemex.mescomptes.conseilbpf.expertreview

import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.conseilbpf.OrderOperation
import fr.lorveto.core.entity.conseilbpf.ReadAcknowledgement
import fr.lorveto.core.entity.conseilbpf.Recommendation
import fr.lorveto.core.entity.conseilbpf.RecommendationHeader
import fr.lorveto.core.entity.conseilbpf.RecommendationSubType
import fr.lorveto.core.entity.conseilbpf.RelatedAccountPair
import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.R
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
import org.threeten.bp.LocalDate

/** The expert review of a BPF recommendation, started with the recommendation's id through the main component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ExpertReviewScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    /**
     * Pairs a Recommendation with a ReadAcknowledgement carrying the same id. The first header
     * argument is the review text that recommendationExpertTextView is expected to show.
     */
    private fun entry(id: String, review: String) = Recommendation(id,
        RecommendationHeader(review, RelatedAccountPair.Title("PEA 0001", "12 000,00 EUR"), LocalDate.of(2026, 12, 3), LocalDate.of(2026, 12, 31)),
        false, OrderOperation.Purchase(emptyList()), null, RecommendationSubType.Standard, null, null, null, null, null, null) to
        ReadAcknowledgement(null, null, id, "S1", null, null, null, null, null, null, null, null, null)

    /**
     * A dynamic proxy where any ErrorProvider method returns a model whose code is that method's
     * name. So the recorded code tells which method the presenter asked for, e.g. "notFoundError".
     */
    private val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, _ ->
        ErrorDisplayModel(m.name, "", "") } as ErrorProvider

    @Test
    fun `the screen loads, and with no bank to answer it says so in a dialog`() {
        val activity = Robolectric.buildActivity(ExpertReviewActivity::class.java,
            ExpertReviewActivity.createIntent(app, "R1")).setup().get()

        // Right after setup the flipper still shows child 0, the loader.
        assertEquals(0, activity.findViewById<ViewFlipper>(R.id.expertReviewViewFlipper).displayedChild)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls in 20 ms steps, idling the main looper, until a dialog exists or 10 s pass.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun `the review of the recommendation asked for is shown in place of the loader, and one no longer listed is an error`() {
        val activity = Robolectric.buildActivity(ExpertReviewActivity::class.java,
            ExpertReviewActivity.createIntent(app, "R2")).create().get()
        val shownErrors = mutableListOf<String>()
        // Every ExpertReviewView call goes to the activity except showError, which only records
        // the error code.
        val view = object : ExpertReviewView by activity {
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shownErrors += errorDisplayModel.code }
        }
        val repository = object : ConseilRepository {
            override fun fetchEntries() = listOf(entry("R1", "Alleger les actions"), entry("R2", "Renforcer le fonds euros"))
        }

        // The last argument runs each task on the calling thread, so the load has finished before
        // the next line.
        ExpertReviewPresenter(repository, view, errors) { it.run() }.loadExpertReview("R2")
        // "R9" is not among the fetched entries, so this presenter reports an error instead of a
        // review.
        ExpertReviewPresenter(repository, view, errors) { it.run() }.loadExpertReview("R9")

        assertEquals("Renforcer le fonds euros", activity.findViewById<TextView>(R.id.recommendationExpertTextView).text.toString())
        // Child 1 replaces the loader once the review for "R2" is shown.
        assertEquals(1, activity.findViewById<ViewFlipper>(R.id.expertReviewViewFlipper).displayedChild)
        assertEquals(listOf("notFoundError"), shownErrors)
    }
}
