/*
 * Builds the Play in-app review objects: a ReviewManager from a Context, and a ReviewPrompt backed
 * by InAppReviewPrompt that uses that manager together with the feature flipper and analytics
 * tracker.
 */
package fr.lorveto.appreview

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Simple factory to create different implementations of the app review feature.
 */
object AppReviewFactory {
    fun createReviewPrompt(
        featureFlipper: FeatureFlipper,
        reviewManager: ReviewManager,
        analyticsWrapper: AnalyticsTracker2,
    ): ReviewPrompt = InAppReviewPrompt(featureFlipper, reviewManager, analyticsWrapper)

    fun createReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
