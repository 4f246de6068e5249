/*
 * Assigns the given ChoiceController to the fragment's controller field, which is all the fragment
 * receives from this static method.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice;

import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceController;

public final class ChoicePartInjector {

    public static void injectInfrastructure(AppointmentChoiceFragment appointmentChoiceFragment, ChoiceController choiceController) {
        appointmentChoiceFragment.controller = choiceController;
    }
}
