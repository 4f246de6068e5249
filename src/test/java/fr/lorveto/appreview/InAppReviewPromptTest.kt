/*
 * Checks the in-app review prompt that AppReviewFactory builds, under Robolectric so that an
 * Activity and the application context exist. A fake ReviewManager counts review-flow requests and
 * fails each one with a ReviewException. A fake tracker records every tracked state, and a
 * FeatureFlipper subclass answers true only for NATIVE_APP_REVIEW, and only when the test asks for
 * it. The tests show that the flag gates both the request and the tracking. They also show that
 * getErrorCode reads the code from a ReviewException, directly or wrapped, and falls back to -9999
 * otherwise.
 */
package fr.lorveto.appreview

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InAppReviewPromptTest {

    private val states = mutableListOf<String?>()

    private val tracker = object : AnalyticsTracker {
        // MutableList.add always returns true, so every tracked state is reported as accepted
        // while being recorded.
        override fun trackState(state: String?, map: Map<String, String>): Boolean = states.add(state)
        override fun trackAction(action: String?, map: Map<String, String>) = true
        override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
    }

    private var requests = 0

    private val reviewManager = object : ReviewManager {
        // Each call is counted and fails with review error -1, so no ReviewInfo ever exists for
        // launchReviewFlow to use.
        override fun requestReviewFlow(): Task<ReviewInfo> {
            requests++
            return Tasks.forException(ReviewException(-1))
        }

        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> = Tasks.forResult(null)
    }

    /**
     * The flag source hands back the defaults; only the isEnabled override matters here.
     */
    private fun flipper(enabled: Boolean) = object : FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)) {
        // Enabled only for the native review flag and only when the test asks, so any other flag
        // the prompt checks reads as off.
        override fun isEnabled(feature: FeatureFlag) = enabled && feature == FeatureFlag.NATIVE_APP_REVIEW
    }

    /**
     * The factory receives the counting review manager and a tracker wrapper around the recording
     * tracker, so both request and tracking side effects land in this test's fields.
     */
    private fun prompt(enabled: Boolean) =
        AppReviewFactory.createReviewPrompt(flipper(enabled), reviewManager, AnalyticsTracker2(tracker, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(RuntimeEnvironment.getApplication()))))

    @Test
    fun `with the native review flag off nothing is asked nor tracked`() {
        prompt(false).launch(Robolectric.buildActivity(Activity::class.java).get())

        assertEquals(0, requests)
        assertEquals(emptyList<String?>(), states)
    }

    @Test
    fun `with the flag on the attempt is tracked and the review flow requested`() {
        prompt(true).launch(Robolectric.buildActivity(Activity::class.java).get())

        assertEquals(1, requests)
        assertEquals(1, states.size)
    }

    @Test
    fun `the error code comes from the review exception, also when wrapped`() {
        // With the flag on, the factory returns an InAppReviewPrompt; the cast reaches its
        // getErrorCode.
        val prompt = prompt(true) as InAppReviewPrompt

        assertEquals(-2, prompt.getErrorCode(Tasks.forException(ReviewException(-2))))
        // A RuntimeExecutionException wrapping a ReviewException still yields the inner code.
        assertEquals(-1, prompt.getErrorCode(Tasks.forException(RuntimeExecutionException(ReviewException(-1)))))
        // Any exception that is not a review exception, directly or as a cause, gives -9999.
        assertEquals(-9999, prompt.getErrorCode(Tasks.forException(IllegalStateException())))
    }
}
