/*
 * Lets a step fragment receive the navigator of its hosting activity.
 */
package net.norvemex.mescomptes.contact.appointments.create.part

interface AppointmentPartAware {
    fun setNavigator(navigator: AppointmentPartNavigator)
}
