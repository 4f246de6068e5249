/*
 * Orders appointments by the days between each appointment and now, ascending, and returns zero
 * when the counts are equal.
 */
package net.norvemex.mescomptes.contact.appointments.list.interactor

import fr.lorveto.core.entity.contact.Appointment

class StartTimeComparator : Comparator<Appointment> {
    override fun compare(o1: Appointment, o2: Appointment): Int {
        return compareValues(o1.daysBetweenAppointmentAndNow, o2.daysBetweenAppointmentAndNow)
    }
}
