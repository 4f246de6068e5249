/*
 * Delegates to the module's provideContactInteractor with the repository. Dagger's non-null check
 * then throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import fr.lorveto.core.interactors.contact.CreateAppointmentInteractor;
import fr.lorveto.core.repository.contact.ContactUpdateRepository;

public final class ContactInteractorFactory {

    public static CreateAppointmentInteractor provideContactInteractor(AppointmentSummaryModule appointmentSummaryModule, ContactUpdateRepository contactUpdateRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appointmentSummaryModule.provideContactInteractor(contactUpdateRepository));
    }
}
