/*
 * Acts as a DisplayListener whose events are posted to an executor and forwarded there to a
 * delegate installed later through setValue. getDecorated returns this object itself, so whoever
 * reads the holder gets the forwarding listener, never the delegate directly.
 */
package net.norvemex.mescomptes.dashboard;

import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;

import java.util.concurrent.Executor;

public final class DelegatingDashboardPresenter implements DisplayListener, com.elnovex.executordecorator.ValueHolder<DisplayListener> {

    public final Executor executor;

    public DisplayListener delegate;

    public DelegatingDashboardPresenter(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onRefreshRequested() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The delegate is read when the task runs, not when it is posted, so a delegate
                // set in between still gets the event; with none set, the event is dropped.
                if (delegate != null) {
                    delegate.onRefreshRequested();
                }
            }
        });
    }

    @Override
    public void onWidgetSelected(final DashboardWidgetDisplayModel.BPFContactsWidgetAdvisorDisplayModel model) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onWidgetSelected(model);
                }
            }
        });
    }

    @Override
    public DisplayListener getDecorated() {
        return this;
    }

    @Override
    public void setValue(final DisplayListener delegate) {
        this.delegate = delegate;
    }
}
