/*
 * Wraps a display listener so that each callback runs on the given executor. setValue attaches the
 * real listener, or detaches it when passed null. Each runnable reads view when it executes, not
 * when it is posted. So a call posted before detaching is dropped, and a call posted before
 * attaching reaches the new listener.
 */
package net.norvemex.mescomptes.dashboard;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;

/**
 * Forwards each call through the executor to the currently attached dashboard listener (the
 * executor decorator DashboardModule.createDashboardViewDecorator names). Calls are dropped when no
 * listener is attached.
 */
public final class ExecutorDisplayListenerDecorator implements DisplayListener, com.elnovex.executordecorator.ValueHolder<DisplayListener> {

    public final Executor executor;
    /**
     * Written by setValue and read inside each runnable on the executor's thread.
     */
    public DisplayListener view;

    public ExecutorDisplayListenerDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onRefreshRequested() {
        executor.execute(new Runnable() { @Override public void run() { if (null != view) view.onRefreshRequested(); }});
    }

    @Override
    public void onWidgetSelected(final DashboardWidgetDisplayModel.BPFContactsWidgetAdvisorDisplayModel widget) {
        // The widget is declared final so that the anonymous runnable can capture it.
        executor.execute(new Runnable() { @Override public void run() { if (null != view) view.onWidgetSelected(widget); }});
    }

    @Override
    public DisplayListener getDecorated() {
        // Returns the decorator itself, so callers of the value holder receive the
        // executor-forwarding listener.
        return this;
    }

    @Override
    public void setValue(DisplayListener view) {
        this.view = view;
    }
}
