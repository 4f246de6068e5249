/*
 * Creates the Play ReviewManager from a Context through the AppReviewFactory singleton, with
 * Dagger's null check on the result.
 */
package fr.lorveto.appreview;

import android.content.Context;

public final class PlayReviewManagerFactory {
    public static com.google.android.play.core.review.ReviewManager providePlayReviewManager(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppReviewFactory.INSTANCE.createReviewManager(context));
    }
}
