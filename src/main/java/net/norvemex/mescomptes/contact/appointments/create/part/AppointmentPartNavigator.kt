/*
 * Navigation actions that step fragments call on their hosting activity.
 */
package net.norvemex.mescomptes.contact.appointments.create.part

interface AppointmentPartNavigator {
    fun onBack()

    fun openChoice()

    fun openSummary()
}
