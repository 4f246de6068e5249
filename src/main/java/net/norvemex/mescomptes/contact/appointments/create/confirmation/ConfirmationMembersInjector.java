package net.norvemex.mescomptes.contact.appointments.create.confirmation;

/**
 * Injects the dependencies of {@link AppointmentCreateConfirmationActivity}.
 */
public interface ConfirmationMembersInjector {

    /**
     * Fills viewDecorator and presenter on the given activity.
     */
    void inject(AppointmentCreateConfirmationActivity activity);
}
