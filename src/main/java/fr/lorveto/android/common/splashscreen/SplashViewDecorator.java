/*
 * Queues every splash call as a task on the executor instead of calling the screen directly.
 * setValue swaps the screen the tasks will reach, and getDecorated hands out the decorator itself,
 * so callers hold this object and never the screen. Calls are not run inline: each one only runs
 * when the executor gets to it.
 */
package fr.lorveto.android.common.splashscreen;

import android.os.Bundle;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Passes the splash presenter's calls to the attached screen on the executor's thread (the UI
 * thread); a call that runs once the screen is detached is dropped.
 */
public final class SplashViewDecorator implements SplashPresenter2, com.elnovex.executordecorator.ValueHolder<SplashPresenter2> {

    public final Executor executor;

    public SplashPresenter2 delegate;

    public SplashViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void setValue(SplashPresenter2 value) {
        this.delegate = value;
    }

    /**
     * Returns this decorator, not the delegate, so every call made through the decorated value
     * passes through post.
     */
    @Override
    public SplashPresenter2 getDecorated() {
        return this;
    }

    private void post(final Action action) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads delegate once, inside the task. A screen detached between queuing and
                // running is never called, and the null check and the call see the same screen.
                SplashPresenter2 view = delegate;
                if (view != null) {
                    action.run(view);
                }
            }
        });
    }

    private interface Action {
        void run(SplashPresenter2 view);
    }

    @Override
    public void openNextScreen(final Bundle bundle, final boolean isDeepLink) {
        // The arguments are final so the lambda can capture them. They are held until the task
        // runs.
        post(view -> view.openNextScreen(bundle, isDeepLink));
    }

    @Override
    public void showMessage(final String message) {
        post(view -> view.showMessage(message));
    }

    @Override
    public void navigateTo(final Bundle bundle, final boolean isDeepLink) {
        post(view -> view.navigateTo(bundle, isDeepLink));
    }

    @Override
    public void showScreen(final String message, final Bundle bundle, final boolean isDeepLink) {
        post(view -> view.showScreen(message, bundle, isDeepLink));
    }

    @Override
    public void showLoading() {
        post(SplashView::showLoading);
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        post(view -> view.showError(errorDisplayModel));
    }

    @Override
    public void hideLoading() {
        post(SplashView::hideLoading);
    }
}
