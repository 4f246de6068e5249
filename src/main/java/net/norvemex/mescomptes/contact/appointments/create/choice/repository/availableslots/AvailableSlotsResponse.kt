/*
 * Typed response wrapper for slot data, whose default service name is the advisor-slots
 * availability endpoint key.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AvailableSlotsResponse : BaseResponse<JsonGetAvailableAdvisorSlotsResponseData>() {
    override fun getServiceByDefault(): String = ServiceEndpoint.GET_ADVISOR_SLOTS_AVAILABILITY.key
}
