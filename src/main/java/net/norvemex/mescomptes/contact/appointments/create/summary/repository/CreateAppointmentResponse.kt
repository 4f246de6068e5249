/*
 * Response type for appointment creation whose data is DummyResponseData, with
 * CREATE_APPOINTMENT_V2's key as its default service.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CreateAppointmentResponse : BaseResponse<DummyResponseData>() {
  override fun getServiceByDefault(): String = ServiceEndpoint.CREATE_APPOINTMENT_V2.key
}
