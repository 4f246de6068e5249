/*
 * Decorates a WidgetPresenter so that loadWidget is posted to the executor instead of running on
 * the caller's thread. The user object is captured and handed to the delegate when the task runs.
 */
package fr.lorveto.android.common.widget;

import fr.lorveto.shared.entity.user.User;

import java.util.concurrent.Executor;

public final class ThreadedWidgetDelegate implements WidgetPresenter {
    public final Executor executor;
    public final WidgetPresenter delegate;

    public ThreadedWidgetDelegate(Executor executor, WidgetPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void loadWidget(final User user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadWidget(user);
            }
        });
    }
}
