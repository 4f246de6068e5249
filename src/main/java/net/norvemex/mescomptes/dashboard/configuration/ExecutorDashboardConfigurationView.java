/*
 * Decorates a DashboardConfigurationView so each of its three calls, showConfiguration, showError
 * and showUpdateError, is posted to the executor and reaches whatever delegate is set when the
 * task runs. The object is both the view and its own ValueHolder: getDecorated returns itself, and
 * setValue attaches or detaches the real view.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import java.util.concurrent.Executor;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.DashboardConfigurationViewModel;

/**
 * Sends view calls through the executor. Until a delegate is set with setValue, the calls are dropped
 * silently.
 */
public final class ExecutorDashboardConfigurationView implements DashboardConfigurationView, com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> {
    /**
     * Not final: setValue may set or replace it at any time, including to null.
     */
    public DashboardConfigurationView delegate;
    public final Executor executor;

    public ExecutorDashboardConfigurationView(Executor executor2) {
        this.executor = executor2;
    }

    public void showConfiguration(final DashboardConfigurationViewModel configuration) {
        this.executor.execute(new Runnable() {
            public void run() {
                // The delegate is checked when the task runs, not when the call is made, so a view
                // detached in between gets nothing.
                if (ExecutorDashboardConfigurationView.this.delegate != null) {
                    ExecutorDashboardConfigurationView.this.delegate.showConfiguration(configuration);
                }
            }
        });
    }

    public void showError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (ExecutorDashboardConfigurationView.this.delegate != null) {
                    ExecutorDashboardConfigurationView.this.delegate.showError(error);
                }
            }
        });
    }

    public DashboardConfigurationView getDecorated() {
        // Returning this makes callers hold the decorator, so every call they make goes through
        // the executor.
        return this;
    }

    public void setValue(DashboardConfigurationView value) {
        this.delegate = value;
    }

    public void showUpdateError() {
        this.executor.execute(new Runnable() {
            public void run() {
                if (ExecutorDashboardConfigurationView.this.delegate != null) {
                    ExecutorDashboardConfigurationView.this.delegate.showUpdateError();
                }
            }
        });
    }
}
