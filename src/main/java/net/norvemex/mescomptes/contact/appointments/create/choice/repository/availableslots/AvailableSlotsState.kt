/*
 * Models the slot-loading outcome as one of three cases: Idle with no data, Success with the
 * advisor slot list, or Failure with an AppointmentException.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlots
import net.norvemex.mescomptes.contact.common.AppointmentException

sealed class AvailableSlotsState {
    object Idle: AvailableSlotsState()
    data class Success(val availableAdvisorSlots: List<AppointmentsAvailableAdvisorSlots>): AvailableSlotsState()
    data class Failure(val exception: AppointmentException): AvailableSlotsState()
}
