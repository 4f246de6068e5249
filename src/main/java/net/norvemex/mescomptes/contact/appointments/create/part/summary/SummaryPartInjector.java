/*
 * Assigns the given SummaryController to the fragment's controller field. No other field is
 * touched.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary;

import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryController;

public final class SummaryPartInjector {

    public static void injectInfrastructure(AppointmentSummaryFragment summaryPartFragment, SummaryController summaryController) {
        summaryPartFragment.controller = summaryController;
    }
}
