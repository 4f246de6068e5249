/*
 * Wraps JsonKeyPassEnrolmentStatusData in the shared response envelope. Its default service key is
 * ANR_KEYPASS_STATUS, the same endpoint the provider uses.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonKeyPassEnrolmentStatusResponse : BaseResponse<JsonKeyPassEnrolmentStatusData>() {

    override fun getServiceByDefault(): String {
        return ServiceEndpoint.ANR_KEYPASS_STATUS.key
    }
}
