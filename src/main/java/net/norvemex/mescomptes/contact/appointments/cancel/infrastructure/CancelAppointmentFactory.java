/*
 * Supplies the CancelAppointmentView stored in a CancelAppointmentViewHolder. get and the static
 * provideView both read the holder at call time, so the result follows whatever view the holder
 * has then.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelAppointmentFactory implements Factory<CancelAppointmentView> {
    /**
     * Read on every get call rather than copied, so a view set on the holder later is still seen.
     */
    public final CancelAppointmentViewHolder holder;

    public CancelAppointmentFactory(CancelAppointmentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public CancelAppointmentView get() {
        return provideView(holder);
    }

    public static CancelAppointmentFactory create(CancelAppointmentViewHolder holder) {
        return new CancelAppointmentFactory(holder);
    }

    /**
     * Takes the view from its holder; a null view is rejected by Preconditions.checkNotNullFromProvides.
     */
    public static CancelAppointmentView provideView(CancelAppointmentViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
