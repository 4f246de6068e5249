/*
 * Gives Dagger a static way to build the validate presenter that keeps no state. The interactor,
 * error provider, formatters and editor are all passed in, and the module picks
 * RecommendationValidatePresenterImpl and its executor wrapper.
 */
package net.norvemex.mescomptes.recommendations;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

public final class ValidateRecommendationFactory implements dagger.internal.Factory<RecommendationValidatePresenter> {
    /**
     * Delegates to RecommendationModule.createValidateRecommendation. The result passes through
     * Preconditions.checkNotNullFromProvides before it is returned. The presenter comes back wrapped in
     * ValidateRecommendationExecutor, so load is always queued on the executor.
     */
    public static RecommendationValidatePresenter provideValidateRecommendation(RecommendationModule recommendationModule, Executor executor, RecommendationValidateView recommendationValidateView, RecommendationInteractor recommendationInteractor, Resources resources, DateFormatter dateFormatter, ErrorProvider errorProvider, RecommendationEditor recommendationEditor, CurrencyFormatter currencyFormatter) {
        // checkNotNullFromProvides throws NullPointerException on a null result.
        // createValidateRecommendation as shown always returns a new
        // ValidateRecommendationExecutor, so this check does not fire. The arguments are passed on
        // in the order the module declares them.
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.createValidateRecommendation(executor, recommendationValidateView, recommendationInteractor, resources, dateFormatter, errorProvider, recommendationEditor, currencyFormatter));
    }
}
