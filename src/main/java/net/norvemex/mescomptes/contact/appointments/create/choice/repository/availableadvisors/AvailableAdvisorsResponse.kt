/*
 * Binds the generic BaseResponse to JsonGetAvailableAdvisorsData and names GET_AVAILABLE_ADVISORS
 * as its default service.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 *  Main Json get available advisors response class
 */
class AvailableAdvisorsResponse : BaseResponse<JsonGetAvailableAdvisorsData>() {
    /**
     * Supplies the endpoint key as the default service name.
     */
    override fun getServiceByDefault(): String = ServiceEndpoint.GET_AVAILABLE_ADVISORS.key
}
