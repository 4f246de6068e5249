package fr.lorveto.appreview;

import android.content.Context;

/**
 * Creates the review manager for the given context.
 */
public final class PlayReviewManagerFactory implements dagger.internal.Factory<com.google.android.play.core.review.ReviewManager> {
    public static com.google.android.play.core.review.ReviewManager providePlayReviewManager(Context context) {
        // It uses the same shared factory instance as the prompt factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppReviewFactory.instance.createReviewManager(context));
    }
}
