/*
 * Wraps an AppointmentCreatePresenter so that each presenter method is handed to an Executor as a
 * Runnable. Arguments are captured in final locals and read only when the task runs. The wrapper
 * adds no state, queueing or error handling of its own, so the timing, thread and order of
 * forwarded calls depend on the executor given at construction. AppointmentCreateModule builds it
 * around AppointmentCreatePresenter2.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import fr.lorveto.core.entity.contact.AppointmentReason;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateBranchViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateDatePickerInitializerViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;

// Forwards every call to the wrapped presenter on the given executor.
public final class ExecutorAppointmentCreateView implements AppointmentCreatePresenter {

    /**
     * Runs every forwarded call. With an executor that runs tasks inline the wrapper behaves like
     * a direct call; otherwise each method returns before the presenter sees the call.
     */
    public final Executor executor;

    /**
     * The presenter that does the work; it is called only from inside executor tasks.
     */
    public final AppointmentCreatePresenter presenter;

    public ExecutorAppointmentCreateView(final Executor executor, final AppointmentCreatePresenter presenter) {
        this.executor = executor;
        this.presenter = presenter;
    }

    @Override
    public void showAdvisorsAvailabilities(final List<AppointmentAvailabilityViewModel> availabilities, final int defaultId) {
        // Worked case: the list is captured by reference, not copied, so if the caller adds an
        // element after this call but before the task runs, the presenter sees the added element.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.showAdvisorsAvailabilities(availabilities, defaultId);
            }
        });
    }

    @Override
    public void showStepTitle(final int starts, final String section) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.showStepTitle(starts, section);
            }
        });
    }

    @Override
    public void saveAppointment(final String date, final String subject, final String comment, final Calendar advisorName, final String meetingId) {
        // The Calendar is mutable and is also captured by reference, so a caller that reuses it
        // must not change it until the task has run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.saveAppointment(date, subject, comment, advisorName, meetingId);
            }
        });
    }

    @Override
    public void selectReason(final AppointmentReason reason) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectReason(reason);
            }
        });
    }

    @Override
    public void selectBranch(final String branch) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectBranch(branch);
            }
        });
    }

    @Override
    public void selectSubject(final String day) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectSubject(day);
            }
        });
    }

    @Override
    public void selectCreateType(final AppointmentCreateTypeViewModel type) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectCreateType(type);
            }
        });
    }

    @Override
    public void selectDateTime(final AppointmentCreateBranchViewModel branch, final AppointmentCreateDatePickerInitializerViewModel dateTime) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectDateTime(branch, dateTime);
            }
        });
    }

    @Override
    public void selectAdvisor(final AppointmentAvailabilityViewModel advisor, final int position) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectAdvisor(advisor, position);
            }
        });
    }

    @Override
    public void selectAdvisorType(final String room) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectAdvisorType(room);
            }
        });
    }

    @Override
    public void selectAdvisorChoice(final AppointmentAvailabilityAdvisorViewModel advisor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.selectAdvisorChoice(advisor);
            }
        });
    }

    @Override
    public void confirmAppointment() {
        // Two calls in a row, such as selectAdvisor then confirmAppointment, reach the presenter
        // in that order only if the executor runs tasks in submission order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.confirmAppointment();
            }
        });
    }

    @Override
    public void load() {
        // load queues its work like every other method and returns nothing, so the caller cannot
        // tell from this call when loading has begun.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                presenter.load();
            }
        });
    }

}
