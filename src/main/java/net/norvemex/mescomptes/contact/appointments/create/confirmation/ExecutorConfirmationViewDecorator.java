/*
 * Queues each view call on the executor and, when the call runs, forwards it only if a view is
 * attached at that moment. setValue attaches or detaches the real view. getDecorated returns this
 * object, so callers go through the same queue and null check.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel;

/**
 * A {@link ConfirmationView} which execute all of its method on a specify {@link
 * Executor}.
 */
public final class ExecutorConfirmationViewDecorator implements ConfirmationView,
        com.elnovex.executordecorator.ValueHolder<ConfirmationView> {

    public final Executor executor;
    /**
     * Null until setValue is called and again after setValue(null); calls that run while it is
     * null are dropped, not replayed.
     */
    public ConfirmationView view;

    public ExecutorConfirmationViewDecorator(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showSummary(final AppointmentCreateSummaryViewModel summary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is queued, so a view detached in between
                // never receives the summary.
                if (view != null) {
                    view.showSummary(summary);
                }
            }
        });
    }

    @Override
    public void showAgendaEntry(final AppointmentCalendarViewModel entry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same run-time check as in showSummary; a dropped entry leaves the agenda button
                // without its listener.
                if (view != null) {
                    view.showAgendaEntry(entry);
                }
            }
        });
    }

    @Override
    public ConfirmationView getDecorated() {
        // Returns this decorator rather than the attached view, so writes always pass through the
        // executor.
        return this;
    }

    @Override
    public void setValue(ConfirmationView view) {
        this.view = view;
    }

}
