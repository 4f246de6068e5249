/*
 * Builds the presenters for the two recommendation screens, and the view decorators they talk to.
 * Each presenter implementation gets the view, formatters and editor it needs. It is then wrapped
 * so that its entry method is submitted to the given executor as a task. On the view side, each
 * decorator posts every call through a MainThreadExecutor. The unwrap methods hand back whatever
 * getDecorated yields, so the object given to a presenter as its view can be the decorator rather
 * than a screen.
 */
package net.norvemex.mescomptes.recommendations;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenterImpl;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenterImpl;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

public class RecommendationModule {

    /**
     * Returns the wrapper, not the ArbitrationResumePresenterImpl itself, so a caller's resume
     * only submits a task and the work runs wherever executor runs it. For example, an executor
     * that runs tasks inline still calls resume on the calling thread.
     */
    public ArbitrationResumePresenter createResumeRecommendation(
            Executor executor,
            ArbitrationResumeView view,
            Resources resources,
            DateFormatter dateFormatter,
            RecommendationEditor recommendationEditor,
            CurrencyFormatter currencyFormatter) {
        ArbitrationResumePresenter presenter = new ArbitrationResumePresenterImpl(view, resources, dateFormatter, recommendationEditor, currencyFormatter);
        return new ResumeRecommendationExecutor(executor, presenter);
    }

    /**
     * Uses the same wrapping as createResumeRecommendation, so callers reach
     * RecommendationValidatePresenterImpl only through ValidateRecommendationExecutor, and every
     * load goes through executor.
     */
    public RecommendationValidatePresenter createValidateRecommendation(Executor executor,
                                                                 RecommendationValidateView view,
                                                                 RecommendationInteractor interactor,
                                                                 Resources resources,
                                                                 DateFormatter dateFormatter,
                                                                 ErrorProvider errorProvider,
                                                                 RecommendationEditor recommendationEditor,
                                                                 CurrencyFormatter currencyFormatter) {
        RecommendationValidatePresenter presenter =
                new RecommendationValidatePresenterImpl(view, interactor, resources, dateFormatter, errorProvider, recommendationEditor, currencyFormatter);
        return new ValidateRecommendationExecutor(executor, presenter);
    }

    /**
     * For the decorators built here, getDecorated returns the decorator itself, so the presenter receives a
     * view that re-posts to the main thread.
     */
    public ArbitrationResumeView unwrapResumeView(com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> decorator) { return decorator.getDecorated(); }

    /**
     * Creates a new decorator with no view attached; calls are dropped until setValue sets a view.
     */
    public com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> createResumeDecorator(MainThreadExecutor mainThreadExecutor) { return new ResumeViewExecutorDecorator(mainThreadExecutor); }

    /**
     * Returns decorator.getDecorated(). For a ValidateViewExecutorDecorator that is the decorator
     * itself, so calls to the returned view go through its executor.
     */
    public RecommendationValidateView unwrapValidateView(com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> decorator) { return decorator.getDecorated(); }

    /**
     * Creates a new decorator with no view attached; calls are dropped until setValue sets a view.
     */
    public com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> createValidateDecorator(MainThreadExecutor mainThreadExecutor) {
        return new ValidateViewExecutorDecorator(mainThreadExecutor); }
}
