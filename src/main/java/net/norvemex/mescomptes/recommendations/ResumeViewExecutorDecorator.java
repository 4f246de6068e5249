package net.norvemex.mescomptes.recommendations;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.viewmodel.ConfirmRecommendationViewModel;

/**
 * Forwards the view calls to the current view on the given executor; calls are dropped while no view is set.
 */
public final class ResumeViewExecutorDecorator implements ArbitrationResumeView, com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> {
    public final Executor executor;
    /**
     * Not final: it is swapped through setValue and may be null, which drops calls.
     */
    public ArbitrationResumeView view;

    public ResumeViewExecutorDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showRecommendations(final ConfirmRecommendationViewModel recommendationViewModel) {
        // The view is read when the task runs, not when it is queued. A view set or cleared in
        // between gets or misses the call.
        executor.execute(new Runnable() { @Override public void run() { if (view != null) { view.showRecommendations(recommendationViewModel); } } });
    }

    /**
     * Returns this decorator, so callers talk to the view through the executor and not to the raw
     * view.
     */
    @Override
    public ArbitrationResumeView getDecorated() {
        return this;
    }

    /**
     * Passing null detaches the view, and queued calls become no-ops.
     */
    @Override
    public void setValue(ArbitrationResumeView arbitrationResumeView) {
        view = arbitrationResumeView;
    }
}
