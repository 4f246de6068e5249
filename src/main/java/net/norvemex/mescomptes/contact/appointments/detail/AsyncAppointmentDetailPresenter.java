/*
 * Queues each detail request on the executor and returns immediately, so the caller never waits
 * for loading or deletion to finish.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import java.util.concurrent.Executor;

// Forwards every presenter call to the delegate on the given executor.
public final class AsyncAppointmentDetailPresenter implements AppointmentDetailActions {
  public final Executor executor;
  public final AppointmentDetailActions delegate;

  public AsyncAppointmentDetailPresenter(Executor executor, AppointmentDetailActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadAppointment(String appointmentIdentifier) {
    // The identifier is captured by the local class and read when the task runs on the executor.
    class loadAppointment implements Runnable {
      @Override
      public void run() {
        delegate.loadAppointment(appointmentIdentifier);
      }
    }

    this.executor.execute(new loadAppointment());
  }

  @Override
  public void deleteAppointment(String appointmentIdentifier) {
    class deleteAppointment implements Runnable {
      @Override
      public void run() {
        delegate.deleteAppointment(appointmentIdentifier);
      }
    }

    // Any ordering between a load and a delete comes from the executor; this class adds no
    // ordering of its own.
    this.executor.execute(new deleteAppointment());
  }
}
