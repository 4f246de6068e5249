/*
 * Serves both as a WidgetView and as the ValueHolder that stores the real view. Callers get this
 * object from getDecorated and call it freely, while setValue attaches or replaces the view that
 * receives those calls. Each view method posts a task to the executor. The null check on the
 * delegate is made when the task runs, not when it is posted, so a call posted before setValue but
 * run after it reaches the new view.
 */
package fr.lorveto.android.common.widget;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.prehome.displayModel.InfoUserDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the executor; calls are dropped while no view is attached.
public final class ThreadedWidgetCallback implements WidgetView, ValueHolder<WidgetView> {
    public final Executor executor;
    public WidgetView delegate;

    public ThreadedWidgetCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public WidgetView getDecorated() {
        // Returns the wrapper, not the attached view, so every call made through it is routed
        // through the executor.
        return this;
    }

    @Override
    public void setValue(WidgetView widgetView) {
        delegate = widgetView;
    }

    @Override
    public void showLoadError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showLoadError();
            }
        });
    }

    @Override
    public void showWidget(final InfoUserDisplayModel infoUser) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showWidget(infoUser);
            }
        });
    }

    @Override
    public void onVersioningError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.onVersioningError();
            }
        });
    }
}
