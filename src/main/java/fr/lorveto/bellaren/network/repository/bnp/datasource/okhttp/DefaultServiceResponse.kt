/*
 * Response type over BaseData whose getServiceByDefault returns the key of
 * ServiceEndpoint.EPRIVATE_NOTIFY_CONTACT_FIRST_MEETING.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class DefaultServiceResponse : BaseResponse<BaseData>() {
    override fun getServiceByDefault() = ServiceEndpoint.EPRIVATE_NOTIFY_CONTACT_FIRST_MEETING.key
}
