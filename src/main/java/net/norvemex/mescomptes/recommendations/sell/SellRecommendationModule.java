/*
 * Builds the parts of the sell recommendation form: a main-thread view decorator, the view
 * unwrapped from it, and a presenter whose calls run on a given executor. The presenter reports
 * through the decorator, which hands each view call to the main-thread executor, while the real
 * view is attached later through the holder.
 */
package net.norvemex.mescomptes.recommendations.sell;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormPresenter;
import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormPresenterImpl;
import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;

public class SellRecommendationModule {

    public SellRecommendationModule() {
    }

    public SellRecommendationFormPresenter provideFormPresenter(
            Executor executor,
            SellRecommendationFormView view,
            RecommendationInteractor recommendationInteractor,
            Resources resources,
            DateFormatter formatter,
            ErrorProvider commonService,
            RecommendationEditor recommendationEditor) {
        // The implementation is wrapped, so each load, updatePercentage and validate call goes to
        // the executor before the real presenter runs it.
        return new ExecutorSellRecommendationFormPresenter(executor,
                new SellRecommendationFormPresenterImpl(view, recommendationInteractor, resources, formatter,
                        commonService, recommendationEditor));
    }

    public SellRecommendationFormView unwrapView(ValueHolder<SellRecommendationFormView> wrappedView) {
        return wrappedView.getDecorated();
    }

    /**
     * The given MainThreadExecutor becomes the executor on which every call to the decorator's
     * view runs.
     */
    public ValueHolder<SellRecommendationFormView> provideViewDecorator(MainThreadExecutor context) {
        return new ExecutorSellRecommendationView(context);
    }
}
