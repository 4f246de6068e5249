/*
 * Assigns the given SubjectController2 to the fragment's controller field. Nothing else is set or
 * checked here.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.subject;

import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectController2;

public final class SubjectPartInjector {

    public static void injectInfrastructure(AppointmentSubjectFragment appointmentSubjectFragment, SubjectController2 subjectController2) {
        appointmentSubjectFragment.controller = subjectController2;
    }
}
