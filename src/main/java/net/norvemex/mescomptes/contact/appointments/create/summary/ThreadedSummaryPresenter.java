/*
 * Wraps another presenter so that confirm and loadSummary return at once, while the delegate runs
 * later on the executor. Ordering and concurrency between the two calls depend entirely on the
 * executor supplied.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import java.util.concurrent.Executor;

public final class ThreadedSummaryPresenter implements AppointmentSummaryPresenter {
    public final Executor executor;
    public final AppointmentSummaryPresenter delegate;

    public ThreadedSummaryPresenter(Executor executor, AppointmentSummaryPresenter delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void confirm() {
        // An exception thrown by the delegate surfaces on the executor's thread, not in the
        // caller.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.confirm();
            }
        });
    }

    @Override
    public void loadSummary() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.loadSummary();
            }
        });
    }
}
