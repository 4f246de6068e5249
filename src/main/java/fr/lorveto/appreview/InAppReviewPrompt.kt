/*
 * Shows the Play in-app review dialog when the NATIVE_APP_REVIEW flag is on. launch sends an
 * analytics event, then asynchronously requests a ReviewInfo. On success it launches the review
 * flow on the given activity. On failure it maps the task's exception to an error code and logs
 * it. No result is returned to the caller in either case.
 */
package fr.lorveto.appreview

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import timber.log.Timber

/**
 * Wrapper class encompassing the API as an implementation of the ReviewPrompt.
 * 1. Request the review flow object.
 * 2. On success, launch the review flow.
 */
class InAppReviewPrompt(
    val featureFlipper: FeatureFlipper,
    val reviewManager: ReviewManager,
    val analyticsWrapper: AnalyticsTracker2,
) : ReviewPrompt {

    companion object {
        /**
         * Sentinel used when the failure carries no ReviewException, which sends logReviewError to
         * its unknown-error branch.
         */
        private const val UNKNOWN_ERROR_CODE = -9999
    }

    override fun launch(activity: Activity) {
        // With the flag off, nothing is sent or requested and launch returns at once.
        if (featureFlipper.isEnabled(FeatureFlag.NATIVE_APP_REVIEW)) {
            // The event is sent before the asynchronous request, so it is recorded even if the
            // dialog never appears.
            analyticsWrapper.newContent("Popin.notation").withScreen(null).send()
            /**
             * Subsequently request to launch the in-app review dialog if we received the info object.
             */
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    Timber.d("AppReview // We got the ReviewInfo object.")
                    // request.result is read only on the success branch. The completion listener
                    // only logs, because the flow does not expose its outcome.
                    reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                        Timber.d("AppReview // The flow has finished. The API does not indicate whether the user reviewed or not, or even whether the review dialog was shown. Thus, no matter the result, we continue our app flow.")
                    }
                } else {
                    logReviewError(request)
                }
            }
        }
    }

    /**
     * Error handling for the review flow object.
     */
    fun logReviewError(request: Task<ReviewInfo>) {
        val errorCode = getErrorCode(request)
        // Only -1 and -2 get specific messages; any other code, including the -9999 sentinel, is
        // logged as unknown.
        when (errorCode) {
            -1 ->
                Timber.e("AppReview // Error $errorCode: No Play Store app is found on device or an unofficial version is installed.")
            -2 ->
                Timber.e("AppReview // Error $errorCode: The request is invalid.")
            else ->
                Timber.e("AppReview // Error $errorCode: An unknown error has occurred.")
        }
    }

    fun getErrorCode(request: Task<ReviewInfo>): Int {
        // The failure may be a ReviewException or one wrapped in a RuntimeExecutionException. For
        // example, a RuntimeExecutionException whose cause is a ReviewException with code -1
        // yields -1. If the cause is anything else, or the exception is null, the result is -9999.
        return when (val exception = request.exception) {
            is ReviewException -> exception.errorCode
            is RuntimeExecutionException -> (exception.cause as? ReviewException)?.errorCode ?: UNKNOWN_ERROR_CODE
            else -> UNKNOWN_ERROR_CODE
        }
    }
}
