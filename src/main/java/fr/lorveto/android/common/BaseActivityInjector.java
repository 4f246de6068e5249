/*
 * Sets the dependencies of a BaseActivity one at a time. Each static method writes its argument
 * straight into one field of the given activity, with no null check and no return value. These
 * calls must run before the activity reads those fields, and calling one again simply replaces the
 * earlier value.
 */
package fr.lorveto.android.common;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class BaseActivityInjector {
    public static void injectAnalytics(BaseActivity baseActivity, AnalyticsTracker2 analyticsWrapper) {
        baseActivity.analyticsWrapper = analyticsWrapper;
    }

    public static void injectBatch(BaseActivity baseActivity, BatchManager batch) {
        baseActivity.batch = batch;
    }

    public static void injectCelebrus(BaseActivity baseActivity, CelebrusApi celebrusApi) {
        baseActivity.celebrusWrapper = celebrusApi;
    }

    public static void injectNotation(BaseActivity baseActivity, RatingPresenter ratingPresenter) {
        baseActivity.notationPopUpPresenter = ratingPresenter;
    }

    /**
     * The parameter urlProvider is stored in the field urlHelper, so both names refer to the same
     * EndPointResolver.
     */
    public static void injectBellaRen(BaseActivity baseActivity, EndPointResolver urlProvider) {
        baseActivity.urlHelper = urlProvider;
    }

    public static void injectRepository(BaseActivity baseActivity, VersioningUrlRepository repository) {
        baseActivity.urlRepository = repository;
    }
}
