package net.norvemex.mescomptes.recommendations;

import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;

/**
 * Forwards the view calls to the current view on the given executor; calls are dropped while no view is set.
 */
public final class ValidateViewExecutorDecorator implements RecommendationValidateView, com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> {
    public final Executor executor;
    /**
     * Not final: it is swapped through setValue and may be null, which drops calls.
     */
    public RecommendationValidateView view;

    public ValidateViewExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showRecommendation(final ConfirmRecommendationViewModel recommendationViewModel) {
        // The view is read when the task runs, so only the view present at that time receives the
        // model.
        executor.execute(new Runnable() { @Override public void run() { if (view != null) { view.showRecommendation(recommendationViewModel); } } });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        // An error is dropped like any other call if no view is set when the task runs.
        executor.execute(new Runnable() { @Override public void run() { if (view != null) { view.showError(errorDisplayModel); } } });
    }

    /**
     * Returns this decorator, so callers go through the executor and not straight to the view.
     */
    @Override
    public RecommendationValidateView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view, and calls still queued become no-ops.
     */
    @Override
    public void setValue(RecommendationValidateView recommendationValidateView) {
        view = recommendationValidateView;
    }
}
