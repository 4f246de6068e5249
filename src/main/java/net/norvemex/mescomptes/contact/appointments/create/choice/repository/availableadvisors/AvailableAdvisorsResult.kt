package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.common.AppointmentException

/**
 * Sealed class representation for global result of the available advisors request
 */
sealed class AvailableAdvisorsResult {

    /**
     * Success usecase response, List for use in domain
     */
    data class Success(val advisors: List<AppointmentsAdvisor>) : AvailableAdvisorsResult()

    /**
     * Loading
     */
    object Loading : AvailableAdvisorsResult()

    /**
     * Failure usecase response
     */
    data class Failure(val exception: AppointmentException) : AvailableAdvisorsResult()

}
