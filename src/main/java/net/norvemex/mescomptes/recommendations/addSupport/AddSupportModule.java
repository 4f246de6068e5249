/*
 * Builds the objects the add-support screen is wired with. The view holder is created around the
 * main-thread executor. The view handed to the presenter is the holder's decorated view, not the
 * activity itself. The presenter is an AddSupportPresenterImpl wrapped in
 * ExecutorAddSupportPresenter, so its calls go through the supplied executor.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class AddSupportModule {

    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> provideViewDecorator(MainThreadExecutor mainThreadExecutor) {
        return new AddSupportExecutorView(mainThreadExecutor);
    }

    public CheckbooksOrderFormView provideView(com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> viewValueHolder) {
        return viewValueHolder.getDecorated();
    }

    public AddSupportPresenter providePresenter(

            Executor executor,
            CheckbooksOrderFormView view,
            RecommendationFinder recommendationFinder,
            Resources resources,
            ErrorProvider errorMapper,
            RecommendationEditor portfolioRepository
    ) {
        AddSupportPresenter presenter = new AddSupportPresenterImpl(view, recommendationFinder, resources, errorMapper, portfolioRepository);
        return new ExecutorAddSupportPresenter(executor, presenter);
    }
}
