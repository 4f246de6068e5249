/*
 * Gives Dagger a static way to build the resume presenter that keeps no state: every dependency
 * arrives as an argument, and the module, not this class, picks the implementation and its
 * executor wrapper.
 */
package net.norvemex.mescomptes.recommendations;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;

public final class ResumeRecommendationFactory implements dagger.internal.Factory<ArbitrationResumePresenter> {
    /**
     * Delegates to RecommendationModule.createResumeRecommendation. The result passes through
     * Preconditions.checkNotNullFromProvides before it is returned, and the presenter comes back wrapped in
     * ResumeRecommendationExecutor.
     */
    public static ArbitrationResumePresenter provideResumeRecommendation(RecommendationModule recommendationModule, Executor executor, ArbitrationResumeView arbitrationResumeView, Resources resources, DateFormatter dateFormatter, RecommendationEditor recommendationEditor, CurrencyFormatter currencyFormatter) {
        // checkNotNullFromProvides throws NullPointerException on a null result. The module shown
        // always returns a new ResumeRecommendationExecutor, so this check does not fire.
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.createResumeRecommendation(executor, arbitrationResumeView, resources, dateFormatter, recommendationEditor, currencyFormatter));
    }
}
