/*
 * Holds the reason chosen for an appointment and an optional free-text comment.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject.domain

import fr.lorveto.core.entity.contact.AppointmentReason

data class AppointmentSubjectData(
        val reason:AppointmentReason,
        val comment:String?)
