/*
 * Tests the app rating flow through RatingPresenter over the real NotationInteractor with fake tag
 * and save repositories, a real feature flipper, and a runner and executor that both run tasks at
 * once, so each call's callbacks have run when it returns. The test first checks when the rating
 * is offered, then what each chosen rating or comment saves or triggers. The flipper starts with
 * the notation feature off and is switched on during the test.
 */
package fr.lorveto.android.common.notation

import android.text.SpannableStringBuilder
import fr.lorveto.core.interactors.notation.NotationInteractor
import fr.lorveto.core.interactors.notation.NotationSaveRepository
import fr.lorveto.core.interactors.notation.NotationTagRepository
import fr.lorveto.shared.android.AppExecutor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rating the app when a screen asks for it: offered only for a tagged screen with the feature on;
 * three stars or more are saved at once, fewer lead to a comment saved with them.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPresenterTest {

    /**
     * Callbacks and saves in call order.
     */
    private val events = mutableListOf<String>()
    /**
     * What the tag repository answers for any tag other than "broken".
     */
    private var tagged = true
    /**
     * When true, storing a rating throws a network exception.
     */
    private var saveFails = false
    /**
     * Every flag reads false from this source, so NOTATION is off until setFeatureState turns it
     * on.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    private val presenter = RatingPresenter(
        NotationInteractor(
            object : NotationTagRepository {
                // The "broken" tag makes the check fail, which must reach the error callback
                // instead of the offer.
                override fun hasTag(tag: String): Boolean = if (tag == "broken") throw SimpleNetworkException("down") else tagged
            },
            object : NotationSaveRepository {
                // Records the saved rating with its comment and tag; reference is null when no
                // comment was given.
                override fun storeNotation(notation: Int, reference: String?, tag: String) {
                    if (saveFails) throw SimpleNetworkException("down")
                    events += "saved $notation $reference $tag"
                }
            },
        ),
        { it.run() },
        object : AppExecutor { override fun execute(command: Runnable) = command.run() },
        flipper,
    )

    @Test
    fun `the rating is offered for tagged screens and saved with or without a comment`() {
        // With the feature off, nothing is offered and no error is reported.
        presenter.checkEligibility({ events += "offer $it" }, { events += "error" }, "transfer")
        flipper.setFeatureState(FeatureFlag.NOTATION, 1)
        presenter.checkEligibility({ events += "offer $it" }, { events += "error" }, "transfer")
        tagged = false
        // An untagged screen gets neither an offer nor an error.
        presenter.checkEligibility({ events += "offer $it" }, { events += "error" }, "transfer")
        presenter.checkEligibility({ events += "offer $it" }, { events += "error" }, "broken")
        assertEquals(listOf("offer transfer", "error"), events)

        events.clear()
        // 4.5 is saved as 4, then the dialog is dismissed.
        presenter.onRatingChosen(4.5f, { events += "dismiss" }, { events += "comment" }, "transfer")
        // Two stars only asks for a comment and saves nothing yet.
        presenter.onRatingChosen(2f, { events += "dismiss" }, { events += "comment" }, "transfer")
        // 2.7 is saved as 2 together with the comment text.
        presenter.submitComment(2.7f, SpannableStringBuilder("Trop lent"), "transfer")
        saveFails = true
        // A failed save of five stars records no saved event but still dismisses.
        presenter.onRatingChosen(5f, { events += "dismiss" }, { events += "comment" }, "transfer")
        assertEquals(listOf("saved 4 null transfer", "dismiss", "comment", "saved 2 Trop lent transfer", "dismiss"), events)
    }
}
