/*
 * Response envelope for the enrolment status call, typed to JsonKeypassRewriteEnrolmentStatusData
 * and bound by default to the ANR_KEYPASS_STATUS endpoint key.
 */
package fr.lorveto.keypass.rewrite.repository.enrolmentstatus

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonKeypassRewriteEnrolmentStatusResponse : BaseResponse<JsonKeypassRewriteEnrolmentStatusData>() {

    override fun getServiceByDefault(): String = ServiceEndpoint.ANR_KEYPASS_STATUS.key
}
