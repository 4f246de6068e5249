/*
 * Binds the phone number data payload to the shared base response type and supplies the
 * phone-number-status endpoint key as its default service.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PhoneNumberResponse : BaseResponse<JsonApp2AppPhoneNumberData>() {

    override fun getServiceByDefault() = ServiceEndpoint.PHONE_NUMBER_STATUS.key
}
