/*
 * Requests the detail screen can issue for one appointment, each keyed by its identifier.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

public interface AppointmentDetailActions {
  void loadAppointment(String appointmentIdentifier);
  void deleteAppointment(String appointmentIdentifier);
}
