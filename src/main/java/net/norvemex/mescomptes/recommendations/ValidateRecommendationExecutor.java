/*
 * Wraps a RecommendationValidatePresenter so that load only submits a task, and delegate.load runs
 * when and where that executor runs it.
 */
package net.norvemex.mescomptes.recommendations;

import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;

import java.util.concurrent.Executor;

/**
 * Runs the presenter calls on the given executor.
 */
public final class ValidateRecommendationExecutor implements RecommendationValidatePresenter {

    public final Executor executor;
    public final RecommendationValidatePresenter delegate;

    public ValidateRecommendationExecutor(Executor executor, RecommendationValidatePresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void load() { executor.execute(new Runnable() { @Override public void run() { delegate.load(); } }); }
}
