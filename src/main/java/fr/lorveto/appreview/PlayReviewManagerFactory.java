package fr.lorveto.appreview;

import android.content.Context;

/**
 * Creates the review manager for the given context.
 */
public final class PlayReviewManagerFactory implements dagger.internal.b<com.google.android.play.core.review.a> {
    public static com.google.android.play.core.review.a providePlayReviewManager(Context context) {
        // It uses the same shared factory instance as the prompt factory.
        return dagger.internal.c.e(AppReviewFactory.instance.createReviewManager(context));
    }
}
