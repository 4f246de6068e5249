/*
 * Creates the per-step pieces of the appointment creation flow. Each method takes that step's view
 * holder and returns the step's listener, or an injector for confirmation.
 * AppointmentPartCreateActivity disposes this component type through the scope manager when it is
 * destroyed.
 */
package net.norvemex.mescomptes.contact.appointments.create.part

import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceViewHolder
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.ConfirmationViewHolder
import net.norvemex.mescomptes.contact.appointments.create.part.choice.ChoiceListener
import net.norvemex.mescomptes.contact.appointments.create.part.confirmation.ConfirmationInjector
import net.norvemex.mescomptes.contact.appointments.create.part.subject.SubjectFragmentListener
import net.norvemex.mescomptes.contact.appointments.create.part.summary.SummarySelectionListener
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectViewHolder
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryViewHolder

interface AppointmentPartComponent {
    /**
     * Each call builds a separate sub-component bound to the given view holder. The four calls do
     * not depend on one another.
     */
    fun createSubjectComponent(appointmentSubjectModule: SubjectViewHolder): SubjectFragmentListener

    fun createChoiceComponent(appointmentChoiceModule: ChoiceViewHolder): ChoiceListener

    fun createSummaryComponent(appointmentSummaryModule: SummaryViewHolder): SummarySelectionListener

    fun createConfirmationComponent(appointmentConfirmationModule: ConfirmationViewHolder): ConfirmationInjector
}
