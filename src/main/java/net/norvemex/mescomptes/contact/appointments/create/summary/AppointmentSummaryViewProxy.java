/*
 * Sits between the presenter and the activity. Every SummaryListener call is posted to the
 * executor and, on that thread, forwarded to the current view if one is set. The same object
 * serves as the ValueHolder: setValue attaches or detaches the activity, and getDecorated hands
 * out the proxy itself as the presenter's view.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;

public final class AppointmentSummaryViewProxy implements SummaryListener, com.elnovex.executordecorator.ValueHolder<SummaryListener> {
    public final Executor executor;
    /**
     * Read when each posted task runs, not when it is posted. A call made while attached is
     * dropped if the view is cleared before its task runs.
     */
    public SummaryListener view;

    public AppointmentSummaryViewProxy(Executor executor) {
        this.executor = executor;
    }

    @Override
    public SummaryListener getDecorated() {
        return this;
    }

    @Override
    public void setValue(SummaryListener view) {
        this.view = view;
    }

    @Override
    public void showSummary(final AppointmentCreateSummaryViewModel appointmentCreateSummary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.showSummary(appointmentCreateSummary);
                }
            }
        });
    }

    @Override
    public void onError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void onFinished() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onFinished();
                }
            }
        });
    }
}
