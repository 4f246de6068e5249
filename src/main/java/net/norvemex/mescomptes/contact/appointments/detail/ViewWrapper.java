/*
 * Acts as both the presenter's view and the activity's attachment point. setValue stores the
 * current activity or null, and each view method posts a task that forwards to it.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentDetail;

import java.util.concurrent.Executor;

// Runs view callbacks on the executor and drops them while no view is attached.
public final class ViewWrapper implements AppointmentDetailView, ValueHolder<AppointmentDetailView> {
  public final Executor executor;
  /**
   * Written by setValue from the activity's onStart and onStop, and read inside the queued tasks.
   */
  public AppointmentDetailView view;

  public ViewWrapper(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showError(ErrorDisplayModel error) {
    class showError implements Runnable {
      @Override
      public void run() {
        // The null check runs when the task executes, not when it is queued, so an error posted
        // before onStop but run after it is dropped.
        if (view != null) view.showError(error);
      }
    }

    this.executor.execute(new showError());
  }

  @Override
  public AppointmentDetailView getDecorated() {
    // Returns itself, so the presenter holds this wrapper rather than the activity.
    return this;
  }

  @Override
  public void setValue(AppointmentDetailView value) {
    this.view = value;
  }

  @Override
  public void showAppointment(AppointmentDetail appointment, AppointmentCalendarViewModel appointmentCalendarViewModel) {
    class showAppointment implements Runnable {
      @Override
      public void run() {
        if (view != null) view.showAppointment(appointment, appointmentCalendarViewModel);
      }
    }

    this.executor.execute(new showAppointment());
  }

  @Override
  public void finish() {
    class finish implements Runnable {
      @Override
      public void run() {
        if (view != null) view.finish();
      }
    }

    this.executor.execute(new finish());
  }
}
