/*
 * Single-method callback that hands an AppointmentsFragment to its implementer.
 */
package net.norvemex.mescomptes.contact.appointments

interface AppointmentActionListener {
    fun onAction(action: AppointmentsFragment)
}
