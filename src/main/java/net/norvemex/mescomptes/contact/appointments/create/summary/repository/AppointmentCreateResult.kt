/*
 * Result of an appointment creation: a Failure carrying an AppointmentException, or Empty.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import net.norvemex.mescomptes.contact.common.AppointmentException

sealed class AppointmentCreateResult {
    data class Failure(val exception: AppointmentException) : AppointmentCreateResult()
    object Empty : AppointmentCreateResult()
}
