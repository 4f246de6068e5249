/*
 * Provides a ReviewPrompt built by the AppReviewFactory singleton from a FeatureFlipper, a Play
 * ReviewManager (the type PlayReviewManagerFactory creates) and an AnalyticsTracker2; Dagger
 * rejects a null prompt.
 */
package fr.lorveto.appreview;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class AppReviewFactory2 {
    public static ReviewPrompt provideAppReview(FeatureFlipper featureFlipper, com.google.android.play.core.review.ReviewManager reviewManager, AnalyticsTracker2 analyticsTracker2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppReviewFactory.INSTANCE.createReviewPrompt(featureFlipper, reviewManager, analyticsTracker2));
    }
}
