/*
 * Supplies the AppointmentDataHolder for appointment creation. get and the static
 * provideAppointmentDataHolder both ask AppointmentCreateModule, which builds a new empty holder
 * on each call, so this factory alone never shares one holder.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.contact.AppointmentDataHolder;

public final class ContactInteractorFactory implements Factory<AppointmentDataHolder> {
    /**
     * The only state; the factory has no providers because the holder needs no inputs.
     */
    public final AppointmentCreateModule module;

    public ContactInteractorFactory(AppointmentCreateModule appointmentCreateModule) {
        this.module = appointmentCreateModule;
    }

    public static ContactInteractorFactory create(AppointmentCreateModule appointmentCreateModule) {
        return new ContactInteractorFactory(appointmentCreateModule);
    }

    /**
     * Preconditions.checkNotNullFromProvides rejects a null data holder from the module.
     */
    public static AppointmentDataHolder provideAppointmentDataHolder(AppointmentCreateModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDataHolder());
    }

    @Override
    public AppointmentDataHolder get() {
        return provideAppointmentDataHolder(this.module);
    }
}
