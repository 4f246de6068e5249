/*
 * Wraps an ArbitrationResumePresenter so that resume only submits a task, and delegate.resume runs
 * when and where the executor runs it.
 */
package net.norvemex.mescomptes.recommendations;

import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;

import java.util.concurrent.Executor;

/**
 * Runs the presenter calls on the given executor.
 */
public final class ResumeRecommendationExecutor implements ArbitrationResumePresenter {
    public final Executor executor;
    public final ArbitrationResumePresenter delegate;

    public ResumeRecommendationExecutor(Executor executor, ArbitrationResumePresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void resume() {
        // resume can return before delegate.resume has run.
        executor.execute(new Runnable() { @Override public void run() { delegate.resume(); } });
    }
}
