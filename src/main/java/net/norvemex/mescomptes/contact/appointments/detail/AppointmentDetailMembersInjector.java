/*
 * Entry point the activity calls to receive its dependencies.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

public interface AppointmentDetailMembersInjector {
  void inject(AppointmentDetailActivity activity);
}
