/*
 * Routes every AttendanceCrcView call onto the given executor and then to the view stored through
 * setValue, and also acts as the holder for that view. Each show or hide call captures its
 * arguments in a task. When the task runs, it forwards them only if a view is attached at that
 * moment; otherwise the call is lost.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import java.util.List;
import java.util.concurrent.Executor;

public final class AttendanceCrcPresenterImpl implements AttendanceCrcView, com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> {

    /**
     * Mutable so setValue() can attach or detach the real view.
     */
    public AttendanceCrcView delegate;
    public final Executor executor;

    public AttendanceCrcPresenterImpl(Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public void showWeek(final List<AttendanceCrcDayLabelViewModel> labels, final int currentDay) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(null != delegate){
                    delegate.showWeek(labels, currentDay);
                }
            }
        });
    }

    @Override
    public void showDay(final AttendanceCrcDayViewModel attendanceCrcDay) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(null != delegate){
                    delegate.showDay(attendanceCrcDay);
                }
            }
        });
    }

    @Override
    public void showNoData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(null != delegate){
                    delegate.showNoData();
                }
            }
        });
    }

    @Override
    public void hideAttendance() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(null != delegate){
                    delegate.hideAttendance();
                }
            }
        });
    }

    @Override
    public AttendanceCrcView getDecorated() {
        // Returns this wrapper, not the stored view, so callers of the holder keep going through
        // the executor.
        return this;
    }

    @Override
    public void setValue(AttendanceCrcView value) {
        this.delegate = value;
    }
}
