/*
 * Wraps an AttendanceCrcListener so that selectDay and refresh are each posted as a task on the
 * given Executor. A call reaches the delegate only when its task runs, on whatever thread and in
 * whatever order the executor chooses, and the caller gets no result or exception back.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import java.util.concurrent.Executor;

public final class AttendanceCrcExecutor implements AttendanceCrcListener {

    public final Executor executor;

    public final AttendanceCrcListener delegate;

    public AttendanceCrcExecutor(Executor executor, AttendanceCrcListener delegate) {
        super();
        this.executor = executor;
        this.delegate = delegate;
    }


    @Override
    public void selectDay(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.selectDay(key);
            }
        });
    }

    @Override
    public void refresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refresh();
            }
        });
    }
}
