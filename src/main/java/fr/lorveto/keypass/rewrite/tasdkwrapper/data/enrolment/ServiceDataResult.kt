/*
 * Service data outcome: a success adds a list of SdkDataResponse to code, label and serviceName,
 * and a failure wraps an SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

import com.alremex.bfi.wta.protocol.common.SdkDataResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError
import java.util.ArrayList

sealed class ServiceDataResult {

    /**
     * responseList is a mutable java.util.ArrayList, so changes made to it show through this
     * instance.
     */
    data class ServiceDataSuccess(
        val code: String,
        val label: String,
        val responseList: ArrayList<SdkDataResponse>,
        val serviceName: String
    ) : ServiceDataResult()

    data class ServiceDataFailure(val error: SdkError) : ServiceDataResult()
}
