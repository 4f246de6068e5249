/*
 * Pulls the appointment list view out of its wrapper and throws NullPointerException if the
 * wrapper yields null.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure;

public final class AppointmentsListFactory {
    public static AppointmentListView provide(AppointmentListViewWrapper instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView$mescomptes());
    }
}
