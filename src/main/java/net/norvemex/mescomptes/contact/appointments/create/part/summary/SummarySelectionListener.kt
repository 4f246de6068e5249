package net.norvemex.mescomptes.contact.appointments.create.part.summary

/**
 * Injects the summary step fragment when it attaches (the part component's summary subcomponent).
 */
interface SummarySelectionListener {
     fun onSelected(fragment: AppointmentSummaryFragment)
}
