/*
 * Contract through which a listener is told which appointment choice fragment was selected.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice

interface ChoiceListener {
    fun onSelected(fragment: AppointmentChoiceFragment)
}
