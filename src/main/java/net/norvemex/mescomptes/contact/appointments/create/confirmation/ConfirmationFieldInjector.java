/*
 * Assigns the injected view holder and presenter to the activity's public fields; onStart uses
 * both, so they must be set before it runs.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

public final class ConfirmationFieldInjector {

    public static void setViewDecorator(AppointmentCreateConfirmationActivity instance,
                                        com.elnovex.executordecorator.ValueHolder<ConfirmationView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }

    public static void setPresenter(AppointmentCreateConfirmationActivity instance,
                                    ConfirmationLoader presenter) {
        instance.presenter = presenter;
    }
}
