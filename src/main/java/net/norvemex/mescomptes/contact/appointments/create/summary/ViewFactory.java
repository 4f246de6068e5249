/*
 * Returns the module's view for the given holder, which is the holder's getDecorated result, and
 * throws NullPointerException if that result is null.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

public final class ViewFactory {
    public static SummaryListener provideView(AppointmentSummaryModule appointmentSummaryModule, com.elnovex.executordecorator.ValueHolder<SummaryListener> valueHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appointmentSummaryModule.provideView(valueHolder));
    }
}
